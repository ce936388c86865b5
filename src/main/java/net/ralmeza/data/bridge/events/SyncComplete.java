/*
 * Responds to a finished sync by telling the player and playing the completion sound.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.api.SyncCompleteEvent;
import org.bukkit.event.*;

public class SyncComplete implements Listener {
	private PD pd;

	public SyncComplete(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onSyncComplete(SyncCompleteEvent e) {
		// Runs on whatever thread fired the event.
		e.getPlayer().sendMessage("Your data has been synchronized.");
		pd.getSoundHandler().playSyncCompleteSound(e.getPlayer());
	}
}
