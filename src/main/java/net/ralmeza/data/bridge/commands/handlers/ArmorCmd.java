/*
 * Handles /mpdb armor by delegating to InventoryCmd, which picks the armor view from args[0].
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.command.CommandSender;

public class ArmorCmd {
	private PD pd;

	public ArmorCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		pd.getInventoryCmd().runCommand(sender, args);
	}
}
