/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class GraphicsObject
{
	private final int id;
	private final WorldPoint worldLocation;

	public GraphicsObject(int id, WorldPoint worldLocation)
	{
		this.id = id;
		this.worldLocation = worldLocation;
	}

	public int getId()
	{
		return id;
	}

	public LocalPoint getLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), worldLocation);
	}
}
