/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	/** One step of the task, run on a game tick. */
	public abstract boolean run();
}
