/*
 * Reads and writes a player's mpdb_enderchest row by delegating to getRow and setRow of
 * pd.getMysqlSetup(). The chest is passed as a single string.
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class EnderchestStorageHandler {
	private PD pd;

	public EnderchestStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_enderchest", p);
	}

	public void setData(OfflinePlayer p, String enderchest) {
		pd.getMysqlSetup().setRow("mpdb_enderchest", p, enderchest);
	}
}
