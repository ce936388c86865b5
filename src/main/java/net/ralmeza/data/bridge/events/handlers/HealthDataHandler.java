/*
 * Loads and saves a player's health and food level when the shareHealth module is on.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;

public class HealthDataHandler {
	private PD pd;

	public HealthDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareHealth")) {
			Object[] data = pd.getHealthStorageHandler().getData(p);
			if (data != null) {
				// The row is [health Double, food Integer]. Index order follows the table's column
				// definition.
				p.setHealth((Double) data[0]);
				p.setFoodLevel((Integer) data[1]);
			}
		}
	}

	public void saveData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareHealth")) {
			// Saves the live values in the same column order that loadData reads.
			pd.getHealthStorageHandler().setData(p, p.getHealth(), p.getFoodLevel());
		}
	}
}
