/*
 * Periodically saves all online players' general data on an async timer, when enabled in config.
 */
package net.ralmeza.data.bridge.runnables;

import net.ralmeza.data.bridge.PD;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DataSaveTask implements Runnable {
	private PD pd;

	public DataSaveTask(PD pd) {
		this.pd = pd;
		if (pd.getConfigHandler().getBoolean("General.saveDataTask.enabled")) {
			// The interval is in minutes; at 20 ticks a second that is 1200 ticks a minute.
			// Example: 5 gives 6000 ticks. The long literal keeps large intervals from overflowing
			// int.
			long ticks = pd.getConfigHandler().getInt("General.saveDataTask.interval") * 1200L;
			// The first run also waits a full interval. Scheduling happens inside the constructor,
			// so building the object starts the timer.
			Bukkit.getScheduler().runTaskTimerAsynchronously(pd, this, ticks, ticks);
		}
	}

	public void run() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			pd.getUtils().saveData(p);
		}
	}
}
