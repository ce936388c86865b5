package net.ralmeza.data.bridge.storage;

import net.ralmeza.data.bridge.PD;

import org.bukkit.*;

public class DatabaseMaintenance {
	
	private PD pd;
	
	public DatabaseMaintenance(PD pd) {
		this.pd = pd;
		if (pd.getConfigHandler().getBoolean("General.databaseMaintenance.enabled")) {
			Bukkit.getScheduler().runTaskAsynchronously(pd, () -> {
				long cutoff = System.currentTimeMillis() - pd.getConfigHandler().getInt("General.databaseMaintenance.removeOldAccounts") * 86400000L;
				int removed = 0;
				for (String[] table : MysqlSetup.TABLES) {
					removed += Math.max(0, pd.getMysqlSetup().update("DELETE FROM " + table[0] + " WHERE last_seen < ?", cutoff));
				}
				PD.log.info("Database maintenance removed " + removed + " old rows.");
			});
		}
	}
	
	public boolean deletePlayerData(OfflinePlayer p) {
		int removed = 0;
		for (String[] table : MysqlSetup.TABLES) {
			removed += Math.max(0, pd.getMysqlSetup().update("DELETE FROM " + table[0] + " WHERE player_uuid = ?", pd.getUtils().getKey(p)));
		}
		return removed > 0;
	}
}
