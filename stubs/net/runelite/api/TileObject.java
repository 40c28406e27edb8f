/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface TileObject
{
	int getId();

	String getName();

	WorldPoint getWorldLocation();

	boolean hasAction(String... actions);

	void interact(String action);

	void interact(int index);
}
