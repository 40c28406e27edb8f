/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget
{
	private final int group;
	private final int child;

	public Widget(int group, int child)
	{
		this.group = group;
		this.child = child;
	}

	public void interact(String action)
	{
		Static.getClient().record("interact widget " + group + ":" + child + " " + action);
	}
}
