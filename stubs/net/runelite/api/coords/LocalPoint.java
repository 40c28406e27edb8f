/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api.coords;

import net.runelite.api.Client;

/** A point in the loaded scene: 128 units a tile from the scene's base, at the tile's centre. */
public record LocalPoint(int x, int y)
{
	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		// Never null here; RuneLite gives null outside the scene.
		return new LocalPoint(((point.getX() - client.getBaseX()) << 7) + 64, ((point.getY() - client.getBaseY()) << 7) + 64);
	}
}
