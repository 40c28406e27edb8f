/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

public class OverlayUtil
{
	/** Outlines the shape in the colour and fills it with a faint shade of it. */
	public static void renderPolygon(Graphics2D graphics, Shape polygon, Color color, Stroke stroke)
	{
		graphics.setColor(color);
		graphics.setStroke(stroke);
		graphics.draw(polygon);
		graphics.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 50));
		graphics.fill(polygon);
	}
}
