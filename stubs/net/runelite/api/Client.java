/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.coords.WorldPoint;

/**
 * The world as the client sees it, set by the start or a test, and the log of every action the
 * plug-in takes. An action changes only the state it names; no game outcome is simulated.
 */
public class Client
{
	public static final int INVENTORY_SIZE = 28;

	public Player localPlayer = new Player(new WorldPoint(0, 0, 0));
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public final List<NPC> npcs = new ArrayList<>();
	public final List<GameObject> objects = new ArrayList<>();
	public final List<GraphicsObject> graphicsObjects = new ArrayList<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Skill, Integer> realLevels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public int runEnergy = 100;
	public boolean runEnabled;
	public int prayerPoints;
	public final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	public int attackStyle;
	/** Open widgets, each as group << 16 | child. */
	public final Set<Integer> openWidgets = new HashSet<>();
	public final Set<WorldPoint> blockedTiles = new HashSet<>();
	public final List<String> actions = new ArrayList<>();

	public void record(String action)
	{
		actions.add(action);
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public List<GraphicsObject> getGraphicsObjects()
	{
		return graphicsObjects;
	}

	/** The scene is loaded around the player, its base six chunks south-west of the player's chunk. */
	public int getBaseX()
	{
		// Recomputed from the player's tile on every call, unlike RuneLite, where the base changes
		// only when a new region loads; at x 3200 it is (400 - 6) * 8 = 3152.
		return ((localPlayer.getWorldLocation().getX() >> 3) - 6) << 3;
	}

	public int getBaseY()
	{
		return ((localPlayer.getWorldLocation().getY() >> 3) - 6) << 3;
	}

	public int getPlane()
	{
		return localPlayer.getWorldLocation().getPlane();
	}

	public int getCanvasWidth()
	{
		return 765;
	}

	public int getCanvasHeight()
	{
		return 503;
	}
}
