/*
 * Writes edits from the views opened by InventoryCmd back to the target player. It recognises a
 * view only by its title, "<kind>: <name>", so the kind words here must match InventoryCmd. Online
 * targets get the items applied to their live inventories; offline targets get them encoded and
 * written to storage.
 */
package net.ralmeza.data.bridge.events;

import java.util.Arrays;
import net.ralmeza.data.bridge.PD;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClose implements Listener {
	private PD pd;

	public InventoryClose(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		// The limit of 2 keeps names intact after the first ": ". Example: "Armor: Steve" gives
		// kind 1 and target Steve.
		String[] title = e.getView().getTitle().split(": ", 2);
		int kind = Arrays.asList("Inventory", "Armor", "Enderchest").indexOf(title[0]);
		// Views with other titles, or with no ": " at all, are left alone.
		if (kind < 0 || title.length < 2) {
			return;
		}
		OfflinePlayer target = Bukkit.getOfflinePlayer(title[1]);
		Player p = target.getPlayer();
		// Trims or pads the view contents with nulls to the real slot count. The 9-slot armor view
		// becomes the four armor slots.
		ItemStack[] items = Arrays.copyOf(e.getInventory().getContents(), new int[] {36, 4, 27}[kind]);
		String data = pd.getItemStackSerializer().toBase64(items);
		if (p != null) {
			if (kind == 0) {
				p.getInventory().setContents(items);
			} else if (kind == 1) {
				p.getInventory().setArmorContents(items);
			} else {
				p.getEnderChest().setContents(items);
			}
		} else if (kind == 2) {
			pd.getEnderchestStorageHandler().setData(target, data);
		} else {
			// Inventory and armor share a row, so the existing row is read first. Only the edited
			// column is replaced, and the other column is kept. With no row, the other column
			// stays null.
			Object[] columns = pd.getInventoryStorageHandler().getData(target);
			columns = columns == null ? new Object[2] : columns;
			columns[kind] = data;
			pd.getInventoryStorageHandler().setData(target, (String) columns[0], (String) columns[1]);
		}
	}
}
