/*
 * On quit, saves the player's general and economy data, then updates the plugin's per-player
 * tracking.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerDisconnect implements Listener {
	private PD pd;

	public PlayerDisconnect(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Both saves run before removePlayer and resumePlayerSync, while the player is still
		// tracked.
		pd.getUtils().saveData(p);
		pd.getEconomyDataHandler().saveData(p);
		pd.removePlayer(p);
		pd.resumePlayerSync(p);
	}
}
