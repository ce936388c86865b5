// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack implements java.io.Serializable {
	private final Material type;
	private final int amount;
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	/**
	 * Compares only type and amount; Bukkit also compares metadata.
	 */
	public boolean equals(Object o) { return o instanceof ItemStack && ((ItemStack) o).type == type && ((ItemStack) o).amount == amount; }
	public int hashCode() { return type.hashCode() + amount; }
}
