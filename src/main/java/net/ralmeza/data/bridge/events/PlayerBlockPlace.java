/*
 * Stops players whose sync is pending from placing blocks.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBlockPlace implements Listener {
	private PD pd;

	public PlayerBlockPlace(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onPlayerBlockPlace(BlockPlaceEvent e) {
		// Only adds a cancellation and never clears one set by other handlers.
		e.setCancelled(e.isCancelled() || pd.isNewPlayer(e.getPlayer()));
	}
}
