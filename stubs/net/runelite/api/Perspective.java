/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

/**
 * Draws the scene from straight above, the local player's tile in the canvas's centre. Every tile of the loaded scene
 * has a square, on the canvas or not; a point outside the scene has none.
 */
public class Perspective
{
	private static final int TILE_PIXELS = 32;
	private static final int SCENE_SIZE = 104;

	/**
	 * Top-down, with no camera or tile height, unlike RuneLite, which projects through the current
	 * camera.
	 */
	public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
	{
		if (point.getX() < 0 || point.getY() < 0 || point.getX() >= SCENE_SIZE * 128 || point.getY() >= SCENE_SIZE * 128)
		{
			return null;
		}
		LocalPoint player = LocalPoint.fromWorld(client, client.getLocalPlayer().getWorldLocation());
		int left = client.getCanvasWidth() / 2 + (point.getX() - player.getX()) * TILE_PIXELS / 128 - TILE_PIXELS / 2;
		int top = client.getCanvasHeight() / 2 - (point.getY() - player.getY()) * TILE_PIXELS / 128 - TILE_PIXELS / 2;
		return new Polygon(new int[]{left, left + TILE_PIXELS, left + TILE_PIXELS, left},
			new int[]{top, top, top + TILE_PIXELS, top + TILE_PIXELS}, 4);
	}
}
