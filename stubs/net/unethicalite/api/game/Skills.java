/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

/** A skill that the world does not set is at level 1; an unset boosted level is the real one. */
public class Skills
{
	public static int getLevel(Skill skill)
	{
		return Static.getClient().realLevels.getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Static.getClient().boostedLevels.getOrDefault(skill, getLevel(skill));
	}
}
