/* Stand-in for the game client, which no registry serves: just what this plug-in calls. */
package net.runelite.client.config;

import com.google.inject.Singleton;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, String value)
	{
		// Only stores it; RuneLite's also posts a ConfigChanged event.
		values.put(group + "." + key, value);
	}

	/** A proxy that answers the stored value of each setting where one is set, else the interface's default. */
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			return parse(method.getReturnType(), value);
		}));
	}

	private static Object parse(Class<?> type, String value) throws ReflectiveOperationException
	{
		if (type == int.class)
		{
			return Integer.parseInt(value);
		}
		if (type == double.class)
		{
			return Double.parseDouble(value);
		}
		if (type == boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		if (type == String.class)
		{
			return value;
		}
		// An enum setting fails here; RuneLite's converts enums by name.
		return type.getConstructor(String.class).newInstance(value);
	}
}
