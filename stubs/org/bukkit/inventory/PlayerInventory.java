// Stand-in for Bukkit.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private ItemStack[] armor = new ItemStack[4];
	public PlayerInventory() { super(36, null); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = java.util.Arrays.copyOf(items, 4); }
}
