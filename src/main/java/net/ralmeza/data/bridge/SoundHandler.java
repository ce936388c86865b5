/*
 * Plays a level-up sound to a player and picks the sound constant that matches the server's API.
 */
package net.ralmeza.data.bridge;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundHandler {
	private PD pd;

	public SoundHandler(PD pd) {
		this.pd = pd;
	}

	public void playSyncCompleteSound(Player p) {
		// When PD.is19Server is false, the constant is found by name at runtime, and Enum.valueOf
		// throws if that name does not exist.
		p.playSound(p.getLocation(), PD.is19Server ? Sound.ENTITY_PLAYER_LEVELUP : Sound.valueOf("LEVEL_UP"), 1F, 1F);
	}
}
