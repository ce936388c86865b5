// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();
	private final Map<Listener, Plugin> listeners = new ConcurrentHashMap<>();
	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void addPlugin(Plugin plugin) { plugins.put(plugin.getName(), plugin); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }
	public void unregisterAll(Plugin plugin) { listeners.values().removeIf(plugin::equals); }
	/**
	 * Handlers run in no priority order, and a failing handler stops the call; Bukkit logs it and
	 * goes on.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners.keySet()) {
			for (Method m : listener.getClass().getMethods()) {
				try {
					if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
