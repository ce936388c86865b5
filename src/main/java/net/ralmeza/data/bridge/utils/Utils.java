/*
 * Holds the helpers the sync code shares: the database key for a player, the check that gates
 * saving, and the save and load passes over pd's data handlers. saveData writes six modules, and
 * only when isSyncAllowed passes. syncCompleteTask loads seven modules, economy included, and then
 * hands the rest to the scheduler.
 */
package net.ralmeza.data.bridge.utils;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.api.SyncCompleteEvent;
import net.ralmeza.data.bridge.events.DungeonsXL_Support;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class Utils {
	private PD pd;

	public Utils(PD pd) {
		this.pd = pd;
	}

	public String getKey(OfflinePlayer p) {
		// For example, for player Al the key is the UUID string when UUIDsupport is true and "Al"
		// when it is false.
		return PD.UUIDsupport ? p.getUniqueId().toString() : p.getName();
	}

	public boolean isSyncAllowed(Player p) {
		DungeonsXL_Support dxl = pd.getDungeonsXL_Support();
		// Blocks new players and paused players. DungeonsXL is checked only when pd supplies a
		// support object; a null dxl skips that check.
		return !pd.isNewPlayer(p) && !pd.isSyncPaused(p) && (dxl == null || !dxl.isPlayerInDungeon(p));
	}

	public void saveData(Player p) {
		// Economy, which syncCompleteTask loads, is not among the modules saved here.
		if (isSyncAllowed(p)) {
			pd.getInventoryDataHandler().saveData(p);
			pd.getEnderchestDataHandler().saveData(p);
			pd.getExperienceDataHandler().saveData(p);
			pd.getPotionEffectsDataHandler().saveData(p);
			pd.getHealthDataHandler().saveData(p);
			pd.getLocationDataHandler().saveData(p);
		}
	}

	public void syncCompleteTask(final Player p) {
		pd.getInventoryDataHandler().loadData(p);
		pd.getEnderchestDataHandler().loadData(p);
		pd.getExperienceDataHandler().loadData(p);
		pd.getPotionEffectsDataHandler().loadData(p);
		pd.getHealthDataHandler().loadData(p);
		pd.getLocationDataHandler().loadData(p);
		pd.getEconomyDataHandler().loadData(p);
		// The loads run on the calling thread. Only removePlayer and the event go through runTask,
		// which runs on the server's main thread, so listeners see SyncCompleteEvent after every
		// module has loaded.
		Bukkit.getScheduler().runTask(pd, () -> {
			pd.removePlayer(p);
			Bukkit.getPluginManager().callEvent(new SyncCompleteEvent(p));
		});
	}
}
