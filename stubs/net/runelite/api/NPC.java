/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC
{
	private final int id;
	private final WorldPoint worldLocation;
	private final int animation;
	private final boolean moving;

	public NPC(int id, WorldPoint worldLocation, int animation, boolean moving)
	{
		this.id = id;
		this.worldLocation = worldLocation;
		this.animation = animation;
		this.moving = moving;
	}

	public int getId()
	{
		return id;
	}

	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), worldLocation);
	}

	public int getAnimation()
	{
		return animation;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public void interact(String action)
	{
		Static.getClient().record("interact npc " + id + " " + action);
	}
}
