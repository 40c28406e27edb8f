/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time
{
	private static final long TICK_MILLIS = 600;

	public static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	public static void sleepTicks(int ticks)
	{
		sleep(ticks * TICK_MILLIS);
	}

	public static String format(Duration duration)
	{
		return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
	}
}
