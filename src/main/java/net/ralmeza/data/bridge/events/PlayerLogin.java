/*
 * Refuses logins when no database connection can be made. Otherwise it marks the player as new
 * until their sync finishes.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {
	private PD pd;

	public PlayerLogin(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		// getConnection reconnects if needed and returns null only when that fails.
		if (pd.getMysqlSetup().getConnection() == null) {
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "The player database is down. Try again later.");
		} else {
			// Registers the player so that isNewPlayer is true. The blocking listeners check this
			// flag.
			pd.addNewPlayer(e.getPlayer());
		}
	}
}
