/*
 * Loads and saves a player's exp progress and level when the shareExperience module is on.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;

public class ExperienceDataHandler {
	private PD pd;

	public ExperienceDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareExperience")) {
			Object[] data = pd.getExperienceStorageHandler().getData(p);
			if (data != null) {
				// The casts expect the stored row as [exp Float, level Integer], in table column
				// order.
				p.setExp((Float) data[0]);
				p.setLevel((Integer) data[1]);
			}
		}
	}

	public void saveData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareExperience")) {
			// Saves the live pair in the same order that loadData reads it.
			pd.getExperienceStorageHandler().setData(p, p.getExp(), p.getLevel());
		}
	}
}
