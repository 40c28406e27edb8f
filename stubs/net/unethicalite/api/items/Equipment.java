/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.items;

import java.util.Arrays;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment
{
	public static Item fromSlot(EquipmentInventorySlot slot)
	{
		return Static.getClient().equipment.get(slot);
	}

	public static boolean contains(int... ids)
	{
		return Static.getClient().equipment.values().stream().anyMatch(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static boolean contains(String... names)
	{
		return Static.getClient().equipment.values().stream().anyMatch(item -> Arrays.asList(names).contains(item.getName()));
	}
}
