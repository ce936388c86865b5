// Stand-in for a Bukkit inventory view: the inventory a player has open, and its title.
package org.bukkit.inventory;

public class InventoryView {
	private final Inventory top;
	public InventoryView(org.bukkit.entity.Player player, Inventory top) { this.top = top; }
	public Inventory getTopInventory() { return top; }
	public String getTitle() { return top.title; }
}
