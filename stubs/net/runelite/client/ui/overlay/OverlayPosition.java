/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	DYNAMIC, BOTTOM_LEFT
}
