/*
 * Blocks every command from players whose sync is pending. Other players' commands go on to the
 * economy mirror.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandPreprocess implements Listener {
	private PD pd;

	public CommandPreprocess(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// New players are checked first, so their commands never reach the economy mirror.
		// Commands already cancelled by other plugins are also not mirrored.
		if (pd.isNewPlayer(e.getPlayer())) {
			e.setCancelled(true);
		} else if (!e.isCancelled()) {
			pd.getEconomyCmdHandler().onEconomyCommand(e.getMessage());
		}
	}
}
