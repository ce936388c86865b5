/*
 * Handles /mpdb reload by reloading config.yml. ConfigHandler reads the new values on its next
 * call.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.command.CommandSender;

public class ReloadCmd {
	private PD pd;

	public ReloadCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		pd.reloadConfig();
		sender.sendMessage("config.yml has been reloaded.");
	}
}
