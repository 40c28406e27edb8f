/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api.coords;

import net.runelite.api.Client;

public record WorldPoint(int x, int y, int plane)
{
	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getPlane()
	{
		return plane;
	}

	public int distanceTo(WorldPoint other)
	{
		if (other.plane != plane)
		{
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public WorldArea createWorldArea(int distance)
	{
		return new WorldArea(x - distance, y - distance, 2 * distance + 1, 2 * distance + 1, plane);
	}

	public static WorldPoint fromLocal(Client client, LocalPoint local)
	{
		return new WorldPoint(client.getBaseX() + (local.getX() >> 7), client.getBaseY() + (local.getY() >> 7), client.getPlane());
	}

	@Override
	public String toString()
	{
		// Prints x,y,plane; RuneLite's prints WorldPoint(x=…, y=…, plane=…).
		return x + "," + y + "," + plane;
	}
}
