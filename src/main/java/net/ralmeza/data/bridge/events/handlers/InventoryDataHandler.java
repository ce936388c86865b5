/*
 * Loads and saves a player's main inventory and armor, both held in one stored row. Each part
 * follows its own share flag. Both methods need PD.mcCompatible.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.utils.ItemStackSerializer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryDataHandler {
	private PD pd;

	public InventoryDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		// The row is read before the gates, so a database query happens even when nothing will be
		// applied.
		Object[] data = pd.getInventoryStorageHandler().getData(p);
		if (!PD.mcCompatible || data == null) {
			return;
		}
		ItemStackSerializer s = pd.getItemStackSerializer();
		// Each column is applied only if its module is on and the column is not null, so an
		// unshared part stays untouched.
		if (share("Inventory") && data[0] != null) {
			p.getInventory().setContents((ItemStack[]) s.fromBase64((String) data[0]));
		}
		if (share("Armor") && data[1] != null) {
			p.getInventory().setArmorContents((ItemStack[]) s.fromBase64((String) data[1]));
		}
	}

	public void saveData(Player p) {
		if (PD.mcCompatible && (share("Inventory") || share("Armor"))) {
			ItemStackSerializer s = pd.getItemStackSerializer();
			// A disabled part is written as null, which overwrites that column in the stored row.
			pd.getInventoryStorageHandler().setData(p, share("Inventory") ? s.toBase64(p.getInventory().getContents()) : null, share("Armor") ? s.toBase64(p.getInventory().getArmorContents()) : null);
		}
	}

	/**
	 * Re-reads the config on every call, so a reload changes the flags at once.
	 */
	private boolean share(String module) {
		return pd.getConfigHandler().getBoolean("General.enableModules.share" + module);
	}
}
