// Stand-in for Bukkit.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
	java.util.UUID getUniqueId();
	boolean isOnline();
	org.bukkit.entity.Player getPlayer();
}
