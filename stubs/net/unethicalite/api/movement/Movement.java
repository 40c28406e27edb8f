/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/** Records where the player is sent; the player does not move. */
public class Movement
{
	public static void walkTo(WorldPoint destination)
	{
		Static.getClient().record("walkTo " + destination);
	}

	public static void setDestination(WorldPoint destination)
	{
		Static.getClient().record("setDestination " + destination);
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}

	public static boolean isRunEnabled()
	{
		return Static.getClient().runEnabled;
	}

	public static void toggleRun()
	{
		Client client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		client.record("toggleRun");
	}
}
