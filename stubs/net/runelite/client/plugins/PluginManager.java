/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager
{
	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	@SuppressWarnings("unchecked")
	public <T extends Plugin> T loadPlugin(Class<T> type) throws ReflectiveOperationException
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		Injector pluginInjector = injector.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		pluginInjector.injectMembers(plugin);
		return plugin;
	}

	public void startPlugin(Plugin plugin) throws Exception
	{
		// Runs on the calling thread; RuneLite's runs startUp on the Swing event thread.
		plugin.startUp();
		eventBus.register(plugin);
	}

	public void stopPlugin(Plugin plugin) throws Exception
	{
		eventBus.unregister(plugin);
		plugin.shutDown();
	}
}
