/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.api;

/** The melee prayers that raise attack or strength, with the prayer level each needs. */
public enum Prayer
{
	BURST_OF_STRENGTH(4), CLARITY_OF_THOUGHT(7), SUPERHUMAN_STRENGTH(13), IMPROVED_REFLEXES(16),
	ULTIMATE_STRENGTH(31), INCREDIBLE_REFLEXES(34), CHIVALRY(60), PIETY(70);

	private final int level;

	Prayer(int level)
	{
		this.level = level;
	}

	public int getLevel()
	{
		return level;
	}
}
