/* Stand-in for the game client, which no registry serves: the client's part in starting this plug-in. */
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.moons.SquireMoonsOfPeril;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

/**
 * Loads the plug-in as the client does, fills the world from a world file, posts game ticks and prints what each
 * did, then renders the overlays into a PNG file and stops the plug-in.
 * Arguments: the world file, the number of ticks, the PNG path.
 */
public class Launcher
{
	public static void main(String[] args) throws Exception
	{
		Client client = new Client();
		Injector injector = createInjector(client);
		PluginManager pluginManager = injector.getInstance(PluginManager.class);
		SquireMoonsOfPeril plugin = pluginManager.loadPlugin(SquireMoonsOfPeril.class);
		pluginManager.startPlugin(plugin);
		loadWorld(Files.readAllLines(Path.of(args[0])), client, injector.getInstance(ConfigManager.class));

		EventBus eventBus = injector.getInstance(EventBus.class);
		for (int tick = 1; tick <= Integer.parseInt(args[1]); tick++)
		{
			int before = client.actions.size();
			eventBus.post(new GameTick());
			System.out.println("tick " + tick + ": status=" + SquireMoonsOfPeril.status + " g=" + SquireMoonsOfPeril.g
				+ " moonsDefeated=" + SquireMoonsOfPeril.moonsDefeated + " pathPoints=" + SquireMoonsOfPeril.pathPoints.size()
				+ " actions=" + client.actions.subList(before, client.actions.size()));
		}

		BufferedImage canvas = new BufferedImage(client.getCanvasWidth(), client.getCanvasHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = canvas.createGraphics();
		injector.getInstance(OverlayManager.class).render(graphics);
		graphics.dispose();
		ImageIO.write(canvas, "png", new File(args[2]));
		pluginManager.stopPlugin(plugin);
	}

	/** The client's injector: the world behind Static.getClient(), and the client's singletons. */
	public static Injector createInjector(Client client)
	{
		return Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.requestStaticInjection(Static.class);
		});
	}

	/** Reads a world file: one fact a line, fields apart by spaces; blank lines and lines from # are passed over. */
	public static void loadWorld(List<String> lines, Client client, ConfigManager configManager)
	{
		for (String line : lines)
		{
			String[] f = line.trim().split("\\s+", 2);
			if (f[0].isEmpty() || f[0].startsWith("#"))
			{
				continue;
			}
			String[] v = f.length > 1 ? f[1].split("\\s+") : new String[0];
			switch (f[0])
			{
				case "player":
					client.localPlayer = new Player(point(v, 0));
					break;
				case "item":
					client.inventory.add(new Item(num(v, 0), rest(f[1], 2), num(v, 1)));
					break;
				case "worn":
					client.equipment.put(EquipmentInventorySlot.valueOf(v[0]), new Item(num(v, 1), rest(f[1], 2), 1));
					break;
				case "npc":
					client.npcs.add(new NPC(num(v, 0), point(v, 1), v.length > 4 ? num(v, 4) : -1,
						v.length > 5 && Boolean.parseBoolean(v[5])));
					break;
				case "object":
					String[] nameAndActions = rest(f[1], 5).split("\\s*;\\s*");
					client.objects.add(new GameObject(num(v, 0), nameAndActions[0],
						Arrays.asList(nameAndActions).subList(1, nameAndActions.length), point(v, 1), num(v, 4)));
					break;
				case "graphic":
					client.graphicsObjects.add(new GraphicsObject(num(v, 0), point(v, 1)));
					break;
				case "varbit":
					client.varbits.put(num(v, 0), num(v, 1));
					break;
				case "skill":
					client.realLevels.put(Skill.valueOf(v[0]), num(v, 1));
					client.boostedLevels.put(Skill.valueOf(v[0]), num(v, 2));
					break;
				case "run":
					client.runEnergy = num(v, 0);
					client.runEnabled = v[1].equals("on");
					break;
				case "prayer":
					client.prayerPoints = num(v, 0);
					break;
				case "widget":
					client.openWidgets.add(num(v, 0) << 16 | num(v, 1));
					break;
				case "blocked":
					client.blockedTiles.add(point(v, 0));
					break;
				case "setting":
					configManager.setConfiguration(v[0], v[1], rest(f[1], 2));
					break;
				default:
					throw new IllegalArgumentException("Unknown world fact: " + line);
			}
		}
	}

	private static int num(String[] fields, int index)
	{
		return Integer.parseInt(fields[index]);
	}

	private static WorldPoint point(String[] fields, int index)
	{
		return new WorldPoint(num(fields, index), num(fields, index + 1), num(fields, index + 2));
	}

	/** The text after the first fields, spaces kept. */
	private static String rest(String text, int fields)
	{
		String[] parts = text.split("\\s+", fields + 1);
		return parts.length > fields ? parts[fields] : "";
	}
}
