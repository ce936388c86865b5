/*
 * Tells whether a player is in a world whose name marks it as a dungeon.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;

public class DungeonsXL_Support {
	private PD pd;

	public DungeonsXL_Support(PD pd) {
		this.pd = pd;
	}

	public boolean isPlayerInDungeon(Player p) {
		// Matches any world whose name starts with "DXL_", case-sensitive.
		return p.getWorld().getName().startsWith("DXL_");
	}
}
