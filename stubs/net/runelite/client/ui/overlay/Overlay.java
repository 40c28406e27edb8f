/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.plugins.Plugin;

public abstract class Overlay
{
	private OverlayPosition position = OverlayPosition.DYNAMIC;

	/** Draws the overlay; answers its size, or null. */
	public abstract Dimension render(Graphics2D graphics);

	public Plugin getPlugin()
	{
		return null;
	}

	public OverlayPosition getPosition()
	{
		return position;
	}

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	/** The stand-in draws every overlay on one layer. */
	public void setLayer(OverlayLayer layer)
	{
	}
}
