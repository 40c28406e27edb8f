/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class WorldArea
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int plane;

	public WorldArea(int x, int y, int width, int height, int plane)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.plane = plane;
	}

	public WorldArea(WorldPoint southWest, WorldPoint northEast)
	{
		this(southWest.getX(), southWest.getY(), northEast.getX() - southWest.getX() + 1,
			northEast.getY() - southWest.getY() + 1, southWest.getPlane());
	}

	public boolean contains(WorldPoint point)
	{
		return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
			&& point.getY() >= y && point.getY() < y + height;
	}

	public List<WorldPoint> toWorldPointList()
	{
		List<WorldPoint> points = new ArrayList<>();
		for (int dx = 0; dx < width; dx++)
		{
			for (int dy = 0; dy < height; dy++)
			{
				points.add(new WorldPoint(x + dx, y + dy, plane));
			}
		}
		return points;
	}

	public WorldPoint getRandom()
	{
		ThreadLocalRandom random = ThreadLocalRandom.current();
		return new WorldPoint(x + random.nextInt(width), y + random.nextInt(height), plane);
	}
}
