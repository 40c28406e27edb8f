/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final String name;
	private final int quantity;

	public Item(int id, String name, int quantity)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void interact(String action)
	{
		Static.getClient().record("interact item " + id + " " + action);
	}

	public void useOn(Item target)
	{
		Static.getClient().record("useOn " + id + " " + target.getId());
	}
}
