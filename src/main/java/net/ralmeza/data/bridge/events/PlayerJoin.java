/*
 * Starts the data sync for a player who has joined.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	private PD pd;

	public PlayerJoin(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// syncCompleteTask runs on an async scheduler thread, so the join event returns without
		// waiting for it.
		Bukkit.getScheduler().runTaskAsynchronously(pd, () -> pd.getUtils().syncCompleteTask(e.getPlayer()));
	}
}
