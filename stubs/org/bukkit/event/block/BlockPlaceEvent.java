// Stand-in for Bukkit.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent extends org.bukkit.event.Event {
	private final Player player;
	public BlockPlaceEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
