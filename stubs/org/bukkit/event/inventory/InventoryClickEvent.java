// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryClickEvent extends org.bukkit.event.Event {
	private final Player who;
	public InventoryClickEvent(Player who) { this.who = who; }
	public Player getWhoClicked() { return who; }
}
