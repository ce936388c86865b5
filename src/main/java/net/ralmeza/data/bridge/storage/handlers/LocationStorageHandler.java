/*
 * Writes a player's world name, x, y, z, yaw and pitch to mpdb_location through setRow, passed by
 * position in that order. getData reads the row back.
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class LocationStorageHandler {
	private PD pd;

	public LocationStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_location", p);
	}

	public void setData(OfflinePlayer p, String world, double x, double y, double z, float yaw, float pitch) {
		pd.getMysqlSetup().setRow("mpdb_location", p, world, x, y, z, yaw, pitch);
	}
}
