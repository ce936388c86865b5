/*
 * Saves the general and economy data of every online player in one pass, for shutdown and for the
 * import command.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ServerShutdownHandler {
	private PD pd;

	public ServerShutdownHandler(PD pd) {
		this.pd = pd;
	}

	public void onShutDownDataSave() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Economy is saved separately because Utils.saveData is not shown to cover it; the
			// quit handler uses the same pair.
			pd.getUtils().saveData(p);
			pd.getEconomyDataHandler().saveData(p);
		}
		// The count is the number of players online, not the number of saves that succeeded.
		PD.log.info("Saved the data of " + Bukkit.getOnlinePlayers().size() + " online players.");
	}
}
