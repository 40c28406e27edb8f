/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

/** Draws the scene from straight above, the local player's tile in the canvas's centre. */
public class Perspective
{
	private static final int TILE_PIXELS = 32;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		LocalPoint player = LocalPoint.fromWorld(client, client.getLocalPlayer().getWorldLocation());
		int left = client.getCanvasWidth() / 2 + (point.getX() - player.getX()) * TILE_PIXELS / 128 - TILE_PIXELS / 2;
		int top = client.getCanvasHeight() / 2 - (point.getY() - player.getY()) * TILE_PIXELS / 128 - TILE_PIXELS / 2;
		if (left < 0 || top < 0 || left + TILE_PIXELS > client.getCanvasWidth() || top + TILE_PIXELS > client.getCanvasHeight())
		{
			return null;
		}
		return new Polygon(new int[]{left, left + TILE_PIXELS, left + TILE_PIXELS, left},
			new int[]{top, top, top + TILE_PIXELS, top + TILE_PIXELS}, 4);
	}
}
