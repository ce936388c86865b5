// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {
	private final Map<Class<?>, Object> providers = new HashMap<>();
	public <T> void register(Class<T> service, T provider, Plugin plugin) { providers.put(service, provider); }
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return providers.containsKey(service) ? new RegisteredServiceProvider<>((T) providers.get(service)) : null; }
}
