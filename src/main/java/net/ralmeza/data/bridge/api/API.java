/*
 * Public query point that reports whether a player's data sync has finished.
 */
package net.ralmeza.data.bridge.api;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;

public class API {
	private PD pd;

	public API(PD pd) {
		this.pd = pd;
	}

	public boolean isSyncComplete(Player p) {
		// True once isNewPlayer no longer reports the player.
		return !pd.isNewPlayer(p);
	}
}
