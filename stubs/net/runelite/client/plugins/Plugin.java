/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

/** A plug-in is a Guice module: the client installs it, with its provider methods, in the plug-in's own injector. */
public abstract class Plugin implements Module
{
	@Override
	public void configure(Binder binder)
	{
	}

	protected void startUp() throws Exception
	{
	}

	protected void shutDown() throws Exception
	{
	}
}
