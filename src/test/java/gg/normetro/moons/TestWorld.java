/*
 * Gives each test its own client, injector and started plug-in, then drives them one step at a
 * time. The plug-in is started before the world facts are read, so startUp sees an empty world.
 * tick and run note where the client's action log ends, act, and then copy out only what was
 * appended during that step.
 */
package gg.normetro.moons;

import com.google.inject.Injector;
import gg.normetro.client.plugins.fw.Task;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.Launcher;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

/** The plug-in loaded and started in the client stand-in, on a world read from world-file lines. */
public class TestWorld
{
	public final Client client = new Client();
	public final Injector injector = Launcher.createInjector(client);
	public final SquireMoonsOfPeril plugin;
	private final PluginManager pluginManager = injector.getInstance(PluginManager.class);

	public TestWorld(String... facts) throws Exception
	{
		plugin = pluginManager.loadPlugin(SquireMoonsOfPeril.class);
		pluginManager.startPlugin(plugin);
		Launcher.loadWorld(List.of(facts), client, injector.getInstance(ConfigManager.class));
	}

	/** Posts a game tick; answers the actions taken in it. */
	public List<String> tick()
	{
		int before = client.actions.size();
		injector.getInstance(EventBus.class).post(new GameTick());
		// Copied because subList is a view of the live log, which later steps keep growing.
		return new ArrayList<>(client.actions.subList(before, client.actions.size()));
	}

	/** A task as the plug-in's injector makes it, with the plug-in's settings. */
	public <T extends Task> T task(Class<T> type)
	{
		return injector.createChildInjector(plugin).getInstance(type);
	}

	/** Runs the task; answers the actions it took. */
	public List<String> run(Task task)
	{
		int before = client.actions.size();
		task.run();
		return new ArrayList<>(client.actions.subList(before, client.actions.size()));
	}

	public void fillInventory()
	{
		// Tops the inventory up to 28 and never past it: 25 items get 3 more, and 28 or more get
		// none.
		while (client.inventory.size() < Client.INVENTORY_SIZE)
		{
			client.inventory.add(new Item(385, "Food", 1));
		}
	}

	public void movePlayer(int x, int y, int plane)
	{
		// The scene base is derived from the player's tile, so moving the player also shifts every
		// local point and tile polygon.
		client.localPlayer = new Player(new WorldPoint(x, y, plane));
	}

	public void stop() throws Exception
	{
		pluginManager.stopPlugin(plugin);
	}
}
