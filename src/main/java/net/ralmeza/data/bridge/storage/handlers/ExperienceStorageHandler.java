/*
 * Passes a player's exp and level to setRow of pd.getMysqlSetup() for mpdb_experience. getData
 * returns that row exactly as getRow gives it.
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class ExperienceStorageHandler {
	private PD pd;

	public ExperienceStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_experience", p);
	}

	public void setData(OfflinePlayer p, float exp, int level) {
		pd.getMysqlSetup().setRow("mpdb_experience", p, exp, level);
	}
}
