/*
 * Opens a player's inventory, armor or enderchest in a chest view for the sender. Online targets
 * are shown from their live inventories; offline targets are shown from decoded stored data. The
 * view title has the form "<kind>: <name>", and InventoryClose parses that title to write any
 * edits back.
 */
package net.ralmeza.data.bridge.commands.handlers;

import java.util.Arrays;
import net.ralmeza.data.bridge.PD;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryCmd {
	private PD pd;

	public InventoryCmd(PD pd) {
		this.pd = pd;
	}

	public void runCommand(CommandSender sender, String[] args) {
		// A console has no inventory to open the view in.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can open inventories.");
			return;
		}
		if (args.length != 2) {
			sender.sendMessage("Usage: /mpdb " + args[0] + " <player>");
			return;
		}
		// kind is 0 for inv, 1 for armor and 2 for ender. It is only reached from inv, armor or
		// ender, so it is never -1.
		int kind = Arrays.asList("inv", "armor", "ender").indexOf(args[0].toLowerCase());
		OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
		Player p = target.getPlayer();
		// Inventory and armor share one row of [inventory, armor]. The enderchest row is
		// [enderchest]. So kind % 2 picks data[0], data[1] and data[0] for kinds 0, 1 and 2.
		Object[] data = kind == 2 ? pd.getEnderchestStorageHandler().getData(target) : pd.getInventoryStorageHandler().getData(target);
		ItemStack[] items;
		if (p != null) {
			items = kind == 0 ? p.getInventory().getContents() : kind == 1 ? p.getInventory().getArmorContents() : p.getEnderChest().getContents();
		} else if (data != null && data[kind % 2] != null) {
			items = (ItemStack[]) pd.getItemStackSerializer().fromBase64((String) data[kind % 2]);
		} else {
			sender.sendMessage("No data is stored for " + args[1] + ".");
			return;
		}
		// View sizes must be multiples of nine, so the four armor slots get a 9-slot view. The
		// title built here must match what InventoryClose parses.
		Inventory view = Bukkit.createInventory(null, new int[] {36, 9, 27}[kind], new String[] {"Inventory", "Armor", "Enderchest"}[kind] + ": " + target.getName());
		view.setContents(items);
		((Player) sender).openInventory(view);
	}
}
