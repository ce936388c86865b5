/*
 * Keeps a player's inventory and armor as two strings in mpdb_inventory. They are written with
 * setRow and read back with getRow of pd.getMysqlSetup().
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class InventoryStorageHandler {
	private PD pd;

	public InventoryStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_inventory", p);
	}

	public void setData(OfflinePlayer p, String inventory, String armor) {
		pd.getMysqlSetup().setRow("mpdb_inventory", p, inventory, armor);
	}
}
