// Stand-in for Bukkit.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private ItemStack[] contents;
	public Inventory(int size, String title) { contents = new ItemStack[size]; this.title = title; }
	public String getTitle() { return title; }
	public ItemStack[] getContents() { return contents.clone(); }
	/**
	 * Longer arrays are cut to size here, where Bukkit throws.
	 */
	public void setContents(ItemStack[] items) { contents = Arrays.copyOf(items, contents.length); }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }
}
