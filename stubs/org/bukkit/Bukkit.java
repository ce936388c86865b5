// Stand-in for Bukkit.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;
	public static String getBukkitVersion() { return server.version; }
	public static List<World> getWorlds() { return Arrays.asList(server.world); }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	public static Collection<? extends Player> getOnlinePlayers() { return server.online; }
	public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	/**
	 * The owner is ignored here, unlike Bukkit, where the owner becomes the inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
