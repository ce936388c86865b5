/*
 * Handles /mpdb eco and shows one player's balance, from the live economy or from storage.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class EconomyCmd {
	private PD pd;

	public EconomyCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		if (args.length != 2) {
			sender.sendMessage("Usage: /mpdb eco <player>");
			return;
		}
		OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
		// Uses the live Vault balance only for an online player with Vault enabled. Otherwise it
		// reads the stored row, whose only column, money, is data[0]. A null row means nothing is
		// stored.
		Object[] data = target.isOnline() && PD.vaultEnabled ? new Object[] {PD.vault.getBalance(target)} : pd.getEconomyStorageHandler().getData(target);
		sender.sendMessage(data == null ? "No data is stored for " + args[1] + "." : "Balance of " + target.getName() + ": " + data[0]);
	}
}
