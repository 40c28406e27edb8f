/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE
}
