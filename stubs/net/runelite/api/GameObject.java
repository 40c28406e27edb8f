/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class GameObject implements TileObject
{
	private final int id;
	private final String name;
	private final List<String> actions;
	private final WorldPoint worldLocation;
	private final int animation;

	public GameObject(int id, String name, List<String> actions, WorldPoint worldLocation, int animation)
	{
		this.id = id;
		this.name = name;
		this.actions = actions;
		this.worldLocation = worldLocation;
		this.animation = animation;
	}

	@Override
	public int getId()
	{
		return id;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return worldLocation;
	}

	@Override
	public boolean hasAction(String... wanted)
	{
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	@Override
	public void interact(String action)
	{
		Static.getClient().record("interact object " + id + " " + action);
	}

	@Override
	public void interact(int index)
	{
		Static.getClient().record("interact object " + id + " #" + index);
	}

	public Renderable getRenderable()
	{
		return new DynamicObject(animation == -1 ? null : new Animation(animation));
	}
}
