package app.moons.prep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.moons.SquireMoonsOfPeril;
import gg.normetro.moons.TestWorld;
import java.util.List;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import org.junit.jupiter.api.Test;

class SupportTasksTest
{
	@Test
	void eatsOnlyBelowTheSetHitpointsShare() throws Exception
	{
		TestWorld world = new TestWorld("skill HITPOINTS 10 4", "setting squiremoonsofperil eatAtHpPercent 50");
		EatTask eat = world.task(EatTask.class);
		assertTrue(eat.run(), "below the share it looks for food");

		world.client.boostedLevels.put(Skill.HITPOINTS, 5);
		assertFalse(eat.run(), "at the share it does nothing");
		assertEquals(List.of(), world.client.actions);
	}

	@Test
	void flicksOffensivePrayersInTheArenasAndTurnsThemOffElsewhere() throws Exception
	{
		TestWorld world = new TestWorld("player 1390 9630 0", "skill PRAYER 43 43", "prayer 20");
		assertEquals(List.of("flick [BURST_OF_STRENGTH, CLARITY_OF_THOUGHT, SUPERHUMAN_STRENGTH, IMPROVED_REFLEXES, "
			+ "ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES]"), world.tick());

		world.client.prayerPoints = 0;
		assertEquals(List.of(), world.tick(), "no prayer points, no flick");

		world.client.activePrayers.add(Prayer.PIETY);
		world.movePlayer(1410, 9630, 0);
		assertEquals(List.of("disableAll"), world.tick());
		assertTrue(world.client.activePrayers.isEmpty());
	}

	@Test
	void walksFromEachCaveRoomTowardTheSuppliesUntilStocked() throws Exception
	{
		TestWorld world = new TestWorld();
		PrepSupplies supplies = world.task(PrepSupplies.class);
		int[][] roomsAndTargets = {
			{1420, 9620, 1, 1456, 9648, 1},
			{1350, 9560, 0, 1348, 9591, 0},
			{1350, 9700, 0, 1390, 9677, 0},
			{1480, 9670, 0, 1512, 9694, 0},
		};
		for (int[] room : roomsAndTargets)
		{
			world.movePlayer(room[0], room[1], room[2]);
			assertEquals(List.of("walkTo " + room[3] + "," + room[4] + "," + room[5]), world.run(supplies));
		}

		world.fillInventory();
		assertEquals(List.of(), world.run(supplies), "a full inventory is stocked");
		world.client.inventory.clear();
		world.movePlayer(1390, 9630, 0);
		assertEquals(List.of(), world.run(supplies), "not in an arena");
	}

	@Test
	void routesThroughTheCaveRoomsToTheNextMoon() throws Exception
	{
		TestWorld world = new TestWorld("setting squiremoonsofperil minimumBlueMoonFood 0",
			"setting squiremoonsofperil minimumBloodMoonFood 0");
		CaveNavTask nav = world.task(CaveNavTask.class);
		world.fillInventory();
		world.movePlayer(1480, 9670, 0);
		assertEquals(List.of("walkTo 1509,9675,0"), world.run(nav), "first moon: to the exit of the upper room");

		world.client.inventory.clear();
		world.client.varbits.put(9860, 1);
		world.movePlayer(1350, 9560, 0);
		assertEquals(List.of("walkTo 1348,9591,0"), world.run(nav), "second moon: from the middle room");

		world.client.varbits.put(9859, 1);
		world.movePlayer(1350, 9700, 0);
		assertEquals(List.of("walkTo 1373,9669,0"), world.run(nav), "third moon: from the lower room");
		world.movePlayer(1350, 9560, 0);
		assertEquals(List.of("walkTo 1386,9590,0"), world.run(nav), "third moon: from the middle room");

		world.client.varbits.put(9858, 1);
		assertEquals(List.of(), world.run(nav), "all three done");
	}

	@Test
	void stockedForTheFirstMoonItTakesThePassageByTheEntrancePoint() throws Exception
	{
		TestWorld world = new TestWorld("player 1430 9630 1", "object 51 1457 9649 1 -1 Passage");
		world.fillInventory();
		assertEquals(List.of("interact object 51 null"), world.run(world.task(CaveNavTask.class)));

		world.client.objects.clear();
		assertEquals(List.of("walkTo 1456,9648,1"), world.run(world.task(CaveNavTask.class)));
	}

	@Test
	void notStockedOutsideTheArenasTheNavigationPreparesSupplies() throws Exception
	{
		TestWorld world = new TestWorld("player 1350 9700 0", "varbit 9860 1");
		assertEquals(List.of("walkTo 1390,9677,0"), world.run(world.task(CaveNavTask.class)));
	}

	@Test
	void swapsToTheBlueMoonGearInItsWaitingRoom() throws Exception
	{
		TestWorld world = new TestWorld("player 1435 9655 0", "item 4151 1 Whip",
			"setting squiremoonsofperil blueMoonGear WEAPON:4151");
		WaitingRoomsTask waiting = world.task(WaitingRoomsTask.class);
		SquireMoonsOfPeril.g = "before";
		assertFalse(waiting.run());
		assertEquals(List.of("equip 4151"), world.client.actions);
		assertEquals(4151, world.client.equipment.get(EquipmentInventorySlot.WEAPON).getId());
		assertNull(SquireMoonsOfPeril.g, "g takes the room's hidden text");

		SquireMoonsOfPeril.g = "before";
		world.movePlayer(1400, 9600, 0);
		assertFalse(waiting.run());
		assertEquals("before", SquireMoonsOfPeril.g);
	}

	@Test
	void walksToTheChestRoomsDoorOnceAllThreeMoonsAreDone() throws Exception
	{
		TestWorld world = new TestWorld("player 1370 9580 0", "varbit 9858 1", "varbit 9859 1");
		ClaimChestTask claim = world.task(ClaimChestTask.class);
		assertFalse(claim.run());

		world.client.varbits.put(9860, 1);
		assertTrue(claim.run());
		assertEquals(List.of("walkTo 1355,9540,0"), world.client.actions);
	}

	@Test
	void depositsThroughTheWidgetElseTheObjectByTheExit() throws Exception
	{
		TestWorld world = new TestWorld("player 1500 9580 0", "widget 868 20", "object 77 1514 9597 0 -1 Bank");
		DepositAndExitTask deposit = world.task(DepositAndExitTask.class);
		assertEquals(List.of("interact widget 868:20 "), world.run(deposit));

		world.client.openWidgets.clear();
		assertEquals(List.of("interact object 77 null"), world.run(deposit));

		world.client.varbits.put(9858, 1);
		world.client.varbits.put(9859, 1);
		world.client.varbits.put(9860, 1);
		assertFalse(deposit.run(), "nothing to do while all three moons are done");
	}
}
