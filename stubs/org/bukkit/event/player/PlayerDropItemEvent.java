// Stand-in for Bukkit.
package org.bukkit.event.player;

public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(org.bukkit.entity.Player who) { super(who); }
}
