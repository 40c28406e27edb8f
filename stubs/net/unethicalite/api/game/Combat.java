/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Combat
{
	public enum AttackStyle
	{
		FIRST, SECOND, THIRD, FOURTH
	}

	public static double getHealthPercent()
	{
		return 100.0 * Skills.getBoostedLevel(Skill.HITPOINTS) / Skills.getLevel(Skill.HITPOINTS);
	}

	public static AttackStyle getAttackStyle()
	{
		return AttackStyle.values()[Static.getClient().attackStyle];
	}

	public static void setAttackStyle(AttackStyle style)
	{
		Static.getClient().attackStyle = style.ordinal();
		Static.getClient().record("setAttackStyle " + style);
	}
}
