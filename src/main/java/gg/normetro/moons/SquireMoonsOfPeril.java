package gg.normetro.moons;

import app.moons.prep.BloodMoonTask;
import app.moons.prep.BlueMoonTask;
import app.moons.prep.CaveNavTask;
import app.moons.prep.ClaimChestTask;
import app.moons.prep.DepositAndExitTask;
import app.moons.prep.EatTask;
import app.moons.prep.EclipseMoonTask;
import app.moons.prep.MoonsOverlay;
import app.moons.prep.PrayerFlickTask;
import app.moons.prep.PrepSupplies;
import app.moons.prep.WaitingRoomsTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.moons.overlay.MoonsInfoBox;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;

public class SquireMoonsOfPeril extends Plugin
{
	/** Every task, in the order they run at equal priority. */
	private static final List<Class<? extends Task>> TASKS = List.of(EatTask.class, PrayerFlickTask.class,
		DepositAndExitTask.class, ClaimChestTask.class, WaitingRoomsTask.class, BlueMoonTask.class,
		EclipseMoonTask.class, BloodMoonTask.class, CaveNavTask.class, PrepSupplies.class);
	/** Set to 1 once the blood, blue and eclipse moon are done. */
	private static final int[] MOON_VARBITS = {9858, 9859, 9860};
	private static final int ECLIPSE_MOON = 13012;
	private static final WorldArea ECLIPSE_ARENA = new WorldArea(1471, 9610, 38, 44, 0);

	public static String status;
	public static String g;
	/** Moons defeated since the start. */
	public static int moonsDefeated;
	/** Start time, epoch millis. */
	public static long startMillis;
	/** The tiles the eclipse moon has stood on, in order, walked from the arena's centre. */
	public static List<WorldPoint> pathPoints = new ArrayList<>();

	@Inject
	private Injector injector;

	@Inject
	private SquireMoonsOfPerilConfig config;

	@Inject
	private OverlayManager overlayManager;

	@Inject
	private MoonsOverlay moonsOverlay;

	@Inject
	private MoonsInfoBox moonsInfoBox;

	private final List<Task> tasks = new ArrayList<>();
	private Instant started;
	private int[] moonsDone;
	private WorldPoint lastPathPoint;

	@Provides
	SquireMoonsOfPerilConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(SquireMoonsOfPerilConfig.class);
	}

	@Override
	protected void startUp()
	{
		started = Instant.now();
		startMillis = started.toEpochMilli();
		moonsDefeated = 0;
		moonsDone = null;
		pathPoints.clear();
		lastPathPoint = null;
		TASKS.stream()
			.sorted(Comparator.comparingInt((Class<? extends Task> task) -> task.getAnnotation(TaskDesc.class).priority()).reversed())
			.forEach(task -> tasks.add(injector.getInstance(task)));
		overlayManager.add(moonsOverlay);
		overlayManager.add(moonsInfoBox);
	}

	@Override
	protected void shutDown()
	{
		overlayManager.remove(moonsOverlay);
		overlayManager.remove(moonsInfoBox);
		tasks.clear();
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		countMoons();
		trackEclipsePath();
		for (Task task : tasks)
		{
			task.run();
		}
	}

	private void countMoons()
	{
		int[] done = new int[MOON_VARBITS.length];
		for (int moon = 0; moon < MOON_VARBITS.length; moon++)
		{
			done[moon] = Vars.getBit(MOON_VARBITS[moon]);
			if (moonsDone != null && moonsDone[moon] == 0 && done[moon] == 1)
			{
				moonsDefeated++;
			}
		}
		moonsDone = done;
	}

	private void trackEclipsePath()
	{
		NPC moon = NPCs.getNearest(npc -> npc.getId() == ECLIPSE_MOON && ECLIPSE_ARENA.contains(npc.getWorldLocation()));
		if (moon == null)
		{
			pathPoints.clear();
			lastPathPoint = null;
		}
		else if (!moon.getWorldLocation().equals(lastPathPoint))
		{
			lastPathPoint = moon.getWorldLocation();
			pathPoints.add(lastPathPoint);
		}
	}

	public Instant getStarted()
	{
		return started;
	}

	public boolean isPaintDisabled()
	{
		return config.disablePaint();
	}
}
