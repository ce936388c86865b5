/*
 * Reads and writes a player's mpdb_economy row through pd.getMysqlSetup(). addMoney instead adds
 * to the stored money with one SQL UPDATE, so the row is never read first.
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class EconomyStorageHandler {
	private PD pd;

	public EconomyStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_economy", p);
	}

	public void setData(OfflinePlayer p, double money) {
		pd.getMysqlSetup().setRow("mpdb_economy", p, money);
	}

	public void addMoney(OfflinePlayer p, double amount) {
		// The row is matched on player_uuid using getKey. If no row matches, the UPDATE changes
		// nothing.
		pd.getMysqlSetup().update("UPDATE mpdb_economy SET money = money + ? WHERE player_uuid = ?", amount, pd.getUtils().getKey(p));
	}
}
