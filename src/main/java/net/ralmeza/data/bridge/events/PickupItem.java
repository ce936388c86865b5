/*
 * Stops players whose sync is pending from picking up items.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupItem implements Listener {
	private PD pd;

	public PickupItem() {
		// Reads the static PD.instance, so it must be set before this listener is built.
		this.pd = PD.instance;
	}

	@EventHandler
	public void onPickupItem(PlayerPickupItemEvent e) {
		e.setCancelled(e.isCancelled() || pd.isNewPlayer(e.getPlayer()));
	}
}
