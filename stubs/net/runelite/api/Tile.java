/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Tile
{
	private final WorldPoint worldLocation;

	public Tile(WorldPoint worldLocation)
	{
		this.worldLocation = worldLocation;
	}

	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}
}
