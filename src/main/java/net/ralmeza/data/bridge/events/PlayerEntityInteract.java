/*
 * Stops players whose sync is pending from interacting with entities.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class PlayerEntityInteract implements Listener {
	private PD pd;

	public PlayerEntityInteract(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onPlayerEntityInteract(PlayerInteractEntityEvent e) {
		// The OR keeps any earlier cancellation, so this handler can only add one.
		e.setCancelled(e.isCancelled() || pd.isNewPlayer(e.getPlayer()));
	}
}
