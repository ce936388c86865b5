/*
 * Sends a one-line list of the /mpdb subcommands, headed by the plugin name.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.command.CommandSender;

public class HelpCmd {
	private PD pd;

	public HelpCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		// Ignores its arguments. Mpdb also sends here for no arguments or an unknown subcommand.
		sender.sendMessage(pd.getDescription().getName() + ": /mpdb help|reload|import|saveandkick, /mpdb inv|armor|ender|eco|exp|delete <player>");
	}
}
