package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;

import org.bukkit.*;

public class EconomyCmdHandler {
	
	private PD pd;
	
	public EconomyCmdHandler(PD pd) {
		this.pd = pd;
	}
	
	/** Takes "eco|economy give|take|set NAME AMOUNT" and "pay NAME AMOUNT", with or without a leading slash. */
	public void onEconomyCommand(String line) {
		String[] args = line.trim().replaceFirst("^/", "").split(" +");
		String cmd = args[0].toLowerCase();
		String action;
		if ((cmd.equals("eco") || cmd.equals("economy")) && args.length == 4) {
			action = args[1].toLowerCase();
		} else if (cmd.equals("pay") && args.length == 3) {
			action = "give";
			args = new String[] {cmd, action, args[1], args[2]};
		} else {
			return;
		}
		OfflinePlayer target = Bukkit.getOfflinePlayer(args[2]);
		double amount;
		try {
			amount = Double.parseDouble(args[3]);
		} catch (NumberFormatException e) {
			return;
		}
		if (action.equals("give")) {
			pd.getEconomyDataHandler().addToStoredBalance(target, amount);
		} else if (action.equals("take")) {
			pd.getEconomyDataHandler().addToStoredBalance(target, -amount);
		} else if (action.equals("set")) {
			Object[] data = pd.getEconomyStorageHandler().getData(target);
			if (data != null) {
				pd.getEconomyDataHandler().addToStoredBalance(target, amount - ((Number) data[0]).doubleValue());
			}
		}
	}
}
