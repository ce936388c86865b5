// Stand-in for Bukkit.
package org.bukkit.event.player;

public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(org.bukkit.entity.Player who) { super(who); }
}
