/*
 * Stops players whose sync is pending from clicking in inventories.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {
	private PD pd;

	public InventoryClick(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The clicker is cast to Player. The OR keeps any cancellation set by others.
		e.setCancelled(e.isCancelled() || pd.isNewPlayer((Player) e.getWhoClicked()));
	}
}
