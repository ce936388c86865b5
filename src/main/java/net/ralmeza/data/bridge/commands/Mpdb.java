/*
 * Executes /mpdb. It checks the admin permission first and then sends the command to a handler
 * picked by its first argument. Every branch receives the full argument array, so args[0] is still
 * the subcommand name.
 */
package net.ralmeza.data.bridge.commands;

import net.ralmeza.data.bridge.PD;
import org.bukkit.command.*;

public class Mpdb implements CommandExecutor {
	private PD pd;

	public Mpdb(PD pd) {
		this.pd = pd;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("mpdb.admin")) {
			sender.sendMessage("You need the permission mpdb.admin.");
			return true;
		}
		// No arguments gives an empty key, so it falls to the help handler, as does any unknown
		// word.
		switch (args.length == 0 ? "" : args[0].toLowerCase()) {
			case "reload": pd.getReloadCmd().runCommand(sender, args); break;
			case "import": pd.getImportCmd().runCommand(sender, args); break;
			case "inv": pd.getInventoryCmd().runCommand(sender, args); break;
			case "armor": pd.getArmorCmd().runCommand(sender, args); break;
			case "ender": pd.getEnderchestCmd().runCommand(sender, args); break;
			case "eco": pd.getEconomyCmd().runCommand(sender, args); break;
			case "delete": pd.getDeleteCmd().runCommand(sender, args); break;
			case "exp": pd.getExpCmd().runCommand(sender, args); break;
			case "saveandkick": pd.getSaveAndKickCmd().runCommand(sender, args); break;
			default: pd.getHelpCmd().runCommand(sender, args);
		}
		// Always returns true, so Bukkit never prints its own usage text, even after the
		// permission refusal.
		return true;
	}
}
