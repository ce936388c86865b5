/*
 * Stores a player's health and food level in mpdb_health and reads the row back, in both cases
 * through pd.getMysqlSetup().
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class HealthStorageHandler {
	private PD pd;

	public HealthStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_health", p);
	}

	public void setData(OfflinePlayer p, double health, int food) {
		pd.getMysqlSetup().setRow("mpdb_health", p, health, food);
	}
}
