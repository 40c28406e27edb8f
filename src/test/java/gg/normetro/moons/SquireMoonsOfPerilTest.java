package gg.normetro.moons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.moons.prep.MoonsOverlay;
import gg.normetro.moons.overlay.MoonsInfoBox;
import java.util.List;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class SquireMoonsOfPerilTest
{
	@Test
	void startUpRunsTheTasksAndRegistersBothOverlaysAndShutDownRemovesThem() throws Exception
	{
		TestWorld world = new TestWorld("player 3200 3200 0");
		List<Overlay> overlays = world.injector.getInstance(OverlayManager.class).getOverlays();
		assertEquals(2, overlays.size());
		assertTrue(overlays.get(0) instanceof MoonsOverlay);
		assertTrue(overlays.get(1) instanceof MoonsInfoBox);
		assertEquals(List.of("disableAll"), world.tick());

		world.stop();
		assertTrue(overlays.isEmpty());
		assertEquals(List.of(), world.tick());
	}

	@Test
	void countsEachMoonOnceWhenItsVarbitTurnsFromZeroToOne() throws Exception
	{
		TestWorld world = new TestWorld("player 3200 3200 0", "varbit 9860 1");
		world.tick();
		assertEquals(0, SquireMoonsOfPeril.moonsDefeated, "a moon done before the first tick is not counted");

		world.client.varbits.put(9859, 1);
		world.tick();
		world.tick();
		assertEquals(1, SquireMoonsOfPeril.moonsDefeated);

		world.client.varbits.put(9858, 1);
		world.client.varbits.put(9860, 0);
		world.tick();
		world.client.varbits.put(9860, 1);
		world.tick();
		assertEquals(3, SquireMoonsOfPeril.moonsDefeated);
	}

	@Test
	void tracksTheEclipseMoonsTilesWhileItIsInTheArena() throws Exception
	{
		WorldPoint first = new WorldPoint(1480, 9620, 0);
		WorldPoint second = new WorldPoint(1481, 9620, 0);
		TestWorld world = new TestWorld("player 3200 3200 0", "npc 13012 1480 9620 0");
		world.tick();
		world.tick();
		world.client.npcs.set(0, new NPC(13012, second, -1, true));
		world.tick();
		assertEquals(List.of(first, second), SquireMoonsOfPeril.pathPoints);

		world.client.npcs.set(0, new NPC(13012, new WorldPoint(1470, 9620, 0), -1, true));
		world.tick();
		assertEquals(List.of(), SquireMoonsOfPeril.pathPoints);
	}
}
