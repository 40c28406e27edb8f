package app.moons.prep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.moons.SquireMoonsOfPeril;
import gg.normetro.moons.TestWorld;
import java.util.List;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;

class MoonFightsTest
{
	private static WorldPoint destination(List<String> actions)
	{
		assertEquals(1, actions.size(), actions.toString());
		String[] tile = actions.get(0).substring("setDestination ".length()).split(",");
		return new WorldPoint(Integer.parseInt(tile[0]), Integer.parseInt(tile[1]), Integer.parseInt(tile[2]));
	}

	@Test
	void blueMoonSwapsGearFollowsTheMoonIntoItsZoneAndAttacks() throws Exception
	{
		TestWorld world = new TestWorld("player 1438 9676 0", "item 4151 1 Whip", "npc 13015 1441 9676 0",
			"npc 13013 1445 9690 0", "setting squiremoonsofperil blueMoonGear WEAPON:4151");
		BlueMoonTask blue = world.task(BlueMoonTask.class);
		assertEquals(List.of("equip 4151", "setDestination 1441,9676,0"), world.run(blue));

		world.movePlayer(1442, 9677, 0);
		assertEquals(List.of("interact npc 13013 null"), world.run(blue));
	}

	@Test
	void blueMoonRunsFromTheChase() throws Exception
	{
		TestWorld world = new TestWorld("player 1450 9690 0", "run 100 off", "npc 13027 1440 9680 0");
		BlueMoonTask blue = world.task(BlueMoonTask.class);
		assertEquals(List.of("toggleRun"), world.run(blue));
		assertTrue(new WorldArea(1438, 9676, 4, 3, 0).contains(destination(world.run(blue))));

		world.movePlayer(1441, 9677, 0);
		assertEquals(List.of(), world.run(blue), "already by the escape spot");
	}

	@Test
	void blueMoonStepsOffHazardGraphics() throws Exception
	{
		WorldPoint player = new WorldPoint(1430, 9670, 0);
		TestWorld world = new TestWorld("player 1430 9670 0", "graphic 2771 1430 9670 0", "blocked 1429 9669 0");
		BlueMoonTask blue = world.task(BlueMoonTask.class);
		WorldPoint safe = destination(world.run(blue));
		assertEquals(1, safe.distanceTo(player));
		assertNotEquals(new WorldPoint(1429, 9669, 0), safe, "not onto a blocked tile");

		world.client.npcs.add(new NPC(13025, new WorldPoint(1436, 9680, 0), 11031, false));
		assertEquals(List.of("interact npc 13025 null"), world.run(blue), "no warning graphic: it keeps attacking");
		world.client.graphicsObjects.add(new GraphicsObject(2770, new WorldPoint(1436, 9680, 0)));
		assertEquals(List.of(), world.run(blue), "with the warning it waits a tick first");
		assertEquals(safe, destination(world.run(blue)));
	}

	@Test
	void eclipseMoonSwapsGearSetsTheAttackStyleFollowsAndAttacks() throws Exception
	{
		TestWorld world = new TestWorld("player 1486 9635 0", "item 22324 1 Staff", "npc 13015 1487 9636 0",
			"npc 13012 1490 9640 0", "setting squiremoonsofperil eclipseGear WEAPON:22324");
		EclipseMoonTask eclipse = world.task(EclipseMoonTask.class);
		assertEquals(List.of("equip 22324", "setAttackStyle SECOND"), world.run(eclipse));
		assertEquals(List.of("interact npc 13012 null"), world.run(eclipse));

		world.movePlayer(1484, 9633, 0);
		assertEquals(List.of("setDestination 1487,9636,0"), world.run(eclipse), "into the moon's zone");
	}

	@Test
	void eclipseMoonStandsBesideTheMovingBossAndOnTheFixedSpots() throws Exception
	{
		TestWorld world = new TestWorld("player 1500 9640 0");
		EclipseMoonTask eclipse = world.task(EclipseMoonTask.class);
		int[][] bossAndSpot = {
			{1484, 9628, 1, 1483, 9629},
			{1489, 9635, 1, 1490, 9635},
			{1491, 9630, 1, 1491, 9629},
			{1491, 9635, 0, 1492, 9635},
			{1484, 9635, 0, 1485, 9637},
			{1484, 9628, 0, 1483, 9629},
		};
		for (int[] spot : bossAndSpot)
		{
			world.client.npcs.clear();
			world.client.npcs.add(new NPC(13020, new WorldPoint(spot[0], spot[1], 0), -1, spot[2] == 1));
			assertEquals(List.of("setDestination " + spot[3] + "," + spot[4] + ",0"), world.run(eclipse));
		}
	}

	@Test
	void eclipseMoonWalksTheMoonsPathFromTheCentre() throws Exception
	{
		TestWorld world = new TestWorld("player 1488 9632 0", "npc 13012 1480 9620 0");
		assertEquals(List.of("setDestination 1480,9620,0"), world.tick());
		assertTrue(SquireMoonsOfPeril.pathPoints.isEmpty());
	}

	@Test
	void bloodMoonSwapsGearJoinsTheMoonsSafeTilesAndAttacks() throws Exception
	{
		TestWorld world = new TestWorld("player 1380 9620 0", "item 22324 1 Staff", "npc 13015 1396 9631 0",
			"npc 13011 1390 9625 0", "setting squiremoonsofperil bloodMoonGear WEAPON:22324");
		BloodMoonTask blood = world.task(BloodMoonTask.class);
		assertEquals(List.of("equip 22324", "setDestination 1396,9631,0"), world.run(blood));

		world.movePlayer(1395, 9630, 0);
		assertEquals(List.of("setAttackStyle THIRD"), world.run(blood));
		assertEquals(List.of("interact npc 13011 "), world.run(blood));
	}

	@Test
	void bloodMoonStepsOffBlocks() throws Exception
	{
		WorldPoint player = new WorldPoint(1385, 9620, 0);
		TestWorld world = new TestWorld("player 1385 9620 0", "object 51046 1385 9620 0 -1 Block",
			"object 51046 1384 9619 0 -1 Block");
		WorldPoint free = destination(world.run(world.task(BloodMoonTask.class)));
		assertEquals(1, free.distanceTo(player));
		assertNotEquals(new WorldPoint(1384, 9619, 0), free, "not onto another block");
	}

	@Test
	void bloodMoonStepsOntoTheBlockAfterSeeingItsAnimationThreeTimes() throws Exception
	{
		TestWorld world = new TestWorld("player 1395 9630 0", "npc 13015 1396 9631 0", "npc 13021 1380 9640 0",
			"object 51046 1394 9629 0 10966 Block");
		BloodMoonTask blood = world.task(BloodMoonTask.class);
		assertEquals(List.of("interact npc 13021 "), world.run(blood));
		assertEquals(List.of("interact npc 13021 "), world.run(blood));
		assertEquals(List.of("setDestination 1394,9629,0"), world.run(blood));
		assertEquals(List.of("interact npc 13021 "), world.run(blood), "the count starts again");
	}
}
