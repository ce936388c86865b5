/*
 * Handles /mpdb delete and removes one player's stored rows from every table.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class DeleteCmd {
	private PD pd;

	public DeleteCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		// Needs exactly the subcommand and one player name. deletePlayerData returns false when no
		// table had a row for the player.
		if (args.length != 2) {
			sender.sendMessage("Usage: /mpdb delete <player>");
		} else if (pd.getDatabaseMaintenance().deletePlayerData(Bukkit.getOfflinePlayer(args[1]))) {
			sender.sendMessage("The stored data of " + args[1] + " has been deleted.");
		} else {
			sender.sendMessage("No data is stored for " + args[1] + ".");
		}
	}
}
