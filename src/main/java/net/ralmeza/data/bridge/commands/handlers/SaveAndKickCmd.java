/*
 * Handles /mpdb saveandkick by kicking every online player so their data is saved on quit.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SaveAndKickCmd {
	private PD pd;

	public SaveAndKickCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		// Copies the online players to an array first, because each kick removes a player from the
		// live collection during the loop.
		Player[] players = Bukkit.getOnlinePlayers().toArray(new Player[0]);
		for (Player p : players) {
			// Kicking fires the quit event, and PlayerDisconnect saves the player's data there.
			p.kickPlayer("Your data is saved. Please rejoin.");
		}
		sender.sendMessage("Saved and kicked " + players.length + " players.");
	}
}
