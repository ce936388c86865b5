/*
 * Stops players whose sync is pending from dropping items.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItem implements Listener {
	private PD pd;

	public DropItem(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		// The OR keeps a cancellation set by others, so this handler only ever cancels and never
		// un-cancels.
		e.setCancelled(e.isCancelled() || pd.isNewPlayer(e.getPlayer()));
	}
}
