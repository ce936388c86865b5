/*
 * Saves a player's potion effects as one string in mpdb_potion_effects and reads the row back,
 * through setRow and getRow of pd.getMysqlSetup().
 */
package net.ralmeza.data.bridge.storage.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;

public class PotionEffectsStorageHandler {
	private PD pd;

	public PotionEffectsStorageHandler(PD pd) {
		this.pd = pd;
	}

	public Object[] getData(OfflinePlayer p) {
		return pd.getMysqlSetup().getRow("mpdb_potion_effects", p);
	}

	public void setData(OfflinePlayer p, String effects) {
		pd.getMysqlSetup().setRow("mpdb_potion_effects", p, effects);
	}
}
