/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Reachable
{
	public static boolean isWalkable(WorldPoint point)
	{
		return !Static.getClient().blockedTiles.contains(point);
	}
}
