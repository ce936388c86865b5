// Stand-in for Bukkit's handler list; the stand-in PluginManager keeps the listeners.
package org.bukkit.event;

public class HandlerList {
	public static void unregisterAll(org.bukkit.plugin.Plugin plugin) { org.bukkit.Bukkit.getPluginManager().unregisterAll(plugin); }
}
