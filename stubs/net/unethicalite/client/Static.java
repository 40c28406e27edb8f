/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.unethicalite.client;

import com.google.inject.Inject;
import net.runelite.api.Client;

/** Set by the client's injector (static injection). */
public class Static
{
	@Inject
	private static Client client;

	public static Client getClient()
	{
		return client;
	}
}
