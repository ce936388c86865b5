// Stand-in for Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class InventoryCloseEvent extends org.bukkit.event.Event {
	private final InventoryView view;
	public InventoryCloseEvent(InventoryView view) { this.view = view; }
	public InventoryView getView() { return view; }
	public Inventory getInventory() { return view.getTopInventory(); }
}
