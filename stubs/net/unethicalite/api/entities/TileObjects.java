/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return Static.getClient().objects.stream().map(TileObject.class::cast).filter(filter)
			.min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation())))
			.orElse(null);
	}

	public static TileObject getNearest(String... names)
	{
		return getNearest(o -> Arrays.asList(names).contains(o.getName()));
	}

	public static TileObject getNearest(int... ids)
	{
		return getNearest(o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()));
	}

	public static List<TileObject> getAll(int... ids)
	{
		return Static.getClient().objects.stream().filter(o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()))
			.collect(Collectors.toList());
	}
}
