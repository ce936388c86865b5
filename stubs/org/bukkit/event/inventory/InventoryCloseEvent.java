// Stand-in for Bukkit; its view is the inventory, which holds the title here.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends org.bukkit.event.Event {
	private final Inventory inventory;
	public InventoryCloseEvent(Inventory inventory) { this.inventory = inventory; }
	public Inventory getView() { return inventory; }
	public Inventory getInventory() { return inventory; }
}
