// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent extends org.bukkit.event.Event {
	private final Player player;
	public PlayerEvent(Player who) { player = who; }
	public final Player getPlayer() { return player; }
}
