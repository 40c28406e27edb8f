/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.plugins.squire.equipment;

import java.util.EnumMap;
import java.util.Map;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.client.Static;

/** The item wanted in each slot, read from text of slot and item id pairs such as "WEAPON:22324 SHIELD:12954". */
public class EquipmentSetup
{
	private final Map<EquipmentInventorySlot, Integer> items = new EnumMap<>(EquipmentInventorySlot.class);

	public EquipmentSetup(String text)
	{
		for (String pair : text.trim().split("[\\s,]+"))
		{
			if (pair.isEmpty())
			{
				continue;
			}
			String[] parts = pair.split(":");
			int id = Integer.parseInt(parts[1]);
			if (id > 0)
			{
				items.put(EquipmentInventorySlot.valueOf(parts[0].toUpperCase()), id);
			}
		}
	}

	/** The item id wanted in the slot, or -1. */
	public int get(EquipmentInventorySlot slot)
	{
		return items.getOrDefault(slot, -1);
	}

	public boolean isFullyEquipped()
	{
		return items.keySet().stream().allMatch(this::isWorn);
	}

	/** Equips from the inventory each wanted item that is not worn; what it replaces takes its place in the inventory. */
	public void swap()
	{
		Client client = Static.getClient();
		items.forEach((slot, id) ->
		{
			if (isWorn(slot))
			{
				return;
			}
			for (int i = 0; i < client.inventory.size(); i++)
			{
				Item item = client.inventory.get(i);
				if (item.getId() == id)
				{
					Item replaced = client.equipment.put(slot, item);
					if (replaced != null)
					{
						client.inventory.set(i, replaced);
					}
					else
					{
						client.inventory.remove(i);
					}
					client.record("equip " + id);
					return;
				}
			}
		});
	}

	private boolean isWorn(EquipmentInventorySlot slot)
	{
		Item worn = Equipment.fromSlot(slot);
		return worn != null && worn.getId() == items.get(slot);
	}
}
