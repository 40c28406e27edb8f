package app.moons.prep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.moons.TestWorld;
import java.util.HashSet;
import java.util.Set;
import net.runelite.api.Skill;
import org.junit.jupiter.api.Test;

class RulesTest
{
	private static boolean boostSafe(TestWorld world, int herblore, int boostedAttack)
	{
		world.client.realLevels.put(Skill.HERBLORE, herblore);
		world.client.boostedLevels.put(Skill.ATTACK, boostedAttack);
		return RandomUtils.isAttackBoostSafe();
	}

	@Test
	void attackBoostIsSafeWhileTheBoostLeftIsBelowWhatAPotionOfTheHerbloreBandGives() throws Exception
	{
		TestWorld world = new TestWorld("skill ATTACK 99 99");
		assertTrue(boostSafe(world, 44, 107), "below 45: a tenth of attack and 3, less 4");
		assertFalse(boostSafe(world, 44, 108));
		assertTrue(boostSafe(world, 45, 114), "45 to 69: fifteen hundredths of attack and 5, less 4");
		assertFalse(boostSafe(world, 69, 115));

		world.client.varbits.put(8431, 5);
		assertTrue(boostSafe(world, 70, 120), "from 70: safe while varbit 8431 is at most 5");
		world.client.varbits.put(8431, 6);
		assertFalse(boostSafe(world, 70, 96));
		assertTrue(boostSafe(world, 70, 95));
	}

	@Test
	void randomBetweenStaysWithinEitherOrderOfBounds()
	{
		assertEquals(7, RandomUtils.randomBetween(7, 7));
		Set<Integer> adjacent = new HashSet<>();
		Set<Integer> reversed = new HashSet<>();
		for (int draw = 0; draw < 400; draw++)
		{
			adjacent.add(RandomUtils.randomBetween(7, 8));
			reversed.add(RandomUtils.randomBetween(10, 3));
		}
		assertEquals(Set.of(7, 8), adjacent);
		assertEquals(Set.of(3, 4, 5, 6, 7, 8, 9, 10), reversed);
	}

	@Test
	void stockedMeansAFullInventoryForTheFirstMoonThenTheFoodSetForTheNext() throws Exception
	{
		TestWorld world = new TestWorld();
		assertFalse(CaveNavTask.needsRestock());
		world.fillInventory();
		assertTrue(CaveNavTask.needsRestock());

		world.client.varbits.put(9860, 1);
		CaveNavTask.blueFood = 1;
		assertFalse(CaveNavTask.needsRestock(), "fewer of the hidden food than the blue moon's minimum");
		CaveNavTask.blueFood = 0;
		assertTrue(CaveNavTask.needsRestock());

		world.client.varbits.put(9859, 1);
		CaveNavTask.bloodFood = 1;
		assertFalse(CaveNavTask.needsRestock());
		world.client.varbits.put(9858, 1);
		assertTrue(CaveNavTask.needsRestock(), "all three done");
	}

	@Test
	void theRegionIsTheThreeArenasAndTheChestRoom() throws Exception
	{
		TestWorld world = new TestWorld();
		int[][] inside = {{1371, 9610, 0}, {1408, 9653, 0}, {1419, 9663, 0}, {1459, 9699, 0}, {1471, 9610, 0},
			{1508, 9653, 0}, {1491, 9560, 0}, {1532, 9601, 0}};
		int[][] outside = {{1370, 9610, 0}, {1409, 9653, 0}, {1460, 9699, 0}, {1533, 9601, 0}, {1371, 9610, 1}};
		for (int[] tile : inside)
		{
			world.movePlayer(tile[0], tile[1], tile[2]);
			assertTrue(PrepSupplies.isInRegion(), tile[0] + "," + tile[1]);
		}
		for (int[] tile : outside)
		{
			world.movePlayer(tile[0], tile[1], tile[2]);
			assertFalse(PrepSupplies.isInRegion(), tile[0] + "," + tile[1]);
		}
	}
}
