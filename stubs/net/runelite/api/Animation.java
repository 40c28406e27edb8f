/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

public class Animation
{
	private final int id;

	public Animation(int id)
	{
		this.id = id;
	}

	public int getId()
	{
		return id;
	}
}
