/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.widgets;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

public class Prayers
{
	public static List<Prayer> getOffensive()
	{
		return Arrays.stream(Prayer.values()).filter(prayer -> prayer.getLevel() <= Skills.getLevel(Skill.PRAYER))
			.collect(Collectors.toList());
	}

	public static int getPoints()
	{
		return Static.getClient().prayerPoints;
	}

	/** Turns the prayers on and off again within the tick: they end the tick off. */
	public static void flick(List<Prayer> prayers)
	{
		Client client = Static.getClient();
		client.activePrayers.removeAll(prayers);
		client.record("flick " + prayers);
	}

	public static void disableAll()
	{
		Client client = Static.getClient();
		client.activePrayers.clear();
		client.record("disableAll");
	}
}
