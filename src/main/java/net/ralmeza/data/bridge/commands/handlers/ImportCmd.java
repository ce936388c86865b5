/*
 * Handles /mpdb import by saving the current data of all online players to storage.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class ImportCmd {
	private PD pd;

	public ImportCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		// Uses the same save path as server shutdown. The count in the message is the number of
		// players online, not the number of rows written.
		pd.getServerShutdownHandler().onShutDownDataSave();
		sender.sendMessage("Imported the data of " + Bukkit.getOnlinePlayers().size() + " players.");
	}
}
