/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
	public static NPC getNearest(Predicate<NPC> filter)
	{
		return Static.getClient().npcs.stream().filter(filter)
			.min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}

	public static NPC getNearest(int... ids)
	{
		return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	public static List<NPC> getAll(int... ids)
	{
		return Static.getClient().npcs.stream().filter(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()))
			.collect(Collectors.toList());
	}
}
