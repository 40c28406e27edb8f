/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.scene;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Tile;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Tiles
{
	private static final int SCENE_SIZE = 104;

	/** Every tile of the loaded scene on the player's plane. */
	public static List<Tile> getAll()
	{
		Client client = Static.getClient();
		List<Tile> tiles = new ArrayList<>();
		for (int x = 0; x < SCENE_SIZE; x++)
		{
			for (int y = 0; y < SCENE_SIZE; y++)
			{
				tiles.add(new Tile(new WorldPoint(client.getBaseX() + x, client.getBaseY() + y, client.getPlane())));
			}
		}
		return tiles;
	}
}
