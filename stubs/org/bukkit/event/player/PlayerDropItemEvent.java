// Stand-in for Bukkit's PlayerDropItemEvent.
package org.bukkit.event.player;

public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(org.bukkit.entity.Player who) { super(who); }
}
