/*
 * Stops players whose sync is pending from interacting with blocks and air.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener {
	private PD pd;

	public PlayerInteract(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		// The OR keeps any earlier cancellation, so this handler can only add one.
		e.setCancelled(e.isCancelled() || pd.isNewPlayer(e.getPlayer()));
	}
}
