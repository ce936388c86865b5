// Stand-in for Bukkit.
package org.bukkit.event.player;

public class PlayerInteractEntityEvent extends PlayerEvent {
	public PlayerInteractEntityEvent(org.bukkit.entity.Player who) { super(who); }
}
