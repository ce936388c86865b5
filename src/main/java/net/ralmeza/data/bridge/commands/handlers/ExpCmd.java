/*
 * Handles /mpdb exp and shows a player's level and exp progress, read live when the player is
 * online and from storage otherwise.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExpCmd {
	private PD pd;

	public ExpCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		if (args.length != 2) {
			sender.sendMessage("Usage: /mpdb exp <player>");
			return;
		}
		OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
		Player p = target.getPlayer();
		// Both sources give the same layout: [exp, level], matching the stored exp and exp_lvl
		// columns. That is why the message prints data[1] as the level.
		Object[] data = p != null ? new Object[] {p.getExp(), p.getLevel()} : pd.getExperienceStorageHandler().getData(target);
		sender.sendMessage(data == null ? "No data is stored for " + args[1] + "." : target.getName() + ": level " + data[1] + ", exp " + data[0]);
	}
}
