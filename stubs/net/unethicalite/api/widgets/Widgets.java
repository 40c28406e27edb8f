/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets
{
	/** The widget when it is open, else null. */
	public static Widget get(int group, int child)
	{
		return Static.getClient().openWidgets.contains(group << 16 | child) ? new Widget(group, child) : null;
	}
}
