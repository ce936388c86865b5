/*
 * Deletes stored player rows across every data table: once at construction, for accounts not seen
 * within a set number of days, or on request for one player.
 */
package net.ralmeza.data.bridge.storage;

import net.ralmeza.data.bridge.PD;
import org.bukkit.*;

public class DatabaseMaintenance {
	private PD pd;

	public DatabaseMaintenance(PD pd) {
		this.pd = pd;
		if (pd.getConfigHandler().getBoolean("General.databaseMaintenance.enabled")) {
			// Days become milliseconds at 86,400,000 each. Example: 30 days is 2,592,000,000 ms,
			// above int range, hence the long literal. The cutoff is fixed when the object is
			// built.
			long cutoff = System.currentTimeMillis() - pd.getConfigHandler().getInt("General.databaseMaintenance.removeOldAccounts") * 86400000L;
			// last_seen holds epoch milliseconds written by setRow, so it is comparable with the
			// cutoff.
			Bukkit.getScheduler().runTaskAsynchronously(pd, () -> delete("last_seen < ?", cutoff));
		}
	}

	public boolean deletePlayerData(OfflinePlayer p) {
		return delete("player_uuid = ?", pd.getUtils().getKey(p));
	}

	/**
	 * Runs the same DELETE on each table and adds up the affected rows. True means at least one
	 * table held a matching row. Failed updates count as zero.
	 */
	private boolean delete(String where, Object value) {
		int removed = 0;
		for (String[] table : MysqlSetup.TABLES) {
			removed += pd.getMysqlSetup().update("DELETE FROM " + table[0] + " WHERE " + where, value);
		}
		return removed > 0;
	}
}
