/*
 * Mirrors economy commands typed by players or the console onto the stored balance of offline
 * players. It first normalises the line into a fixed form and then turns set, take or give into a
 * single amount to add.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.*;

public class EconomyCmdHandler {
	private PD pd;

	public EconomyCmdHandler(PD pd) {
		this.pd = pd;
	}

	public void onEconomyCommand(String line) {
		// Example: "/pay Steve 10" loses the slash, becomes "eco give Steve 10", and splits into
		// [eco, give, Steve, 10]. The pay rewrite ignores case.
		String[] args = line.trim().replaceFirst("^/", "").replaceFirst("^(?i)pay ", "eco give ").split(" +");
		// Any line that does not come out as four words starting with eco or economy (any case) is
		// ignored.
		if (args.length != 4 || !args[0].matches("(?i)eco|economy")) {
			return;
		}
		OfflinePlayer target = Bukkit.getOfflinePlayer(args[2]);
		Object[] data = pd.getEconomyStorageHandler().getData(target);
		double amount;
		try {
			amount = Double.parseDouble(args[3]);
		} catch (NumberFormatException e) {
			return;
		}
		// For set, the stored balance is subtracted to get a delta. Stored 50 and "set 80" gives
		// +30. Take negates the amount. Any other verb except give returns here.
		if (args[1].equalsIgnoreCase("set") && data != null) {
			amount -= (Double) data[0];
		} else if (args[1].equalsIgnoreCase("take")) {
			amount = -amount;
		} else if (!args[1].equalsIgnoreCase("give")) {
			return;
		}
		// addToStoredBalance does nothing for online players or when the economy module is off.
		pd.getEconomyDataHandler().addToStoredBalance(target, amount);
	}
}
