/*
 * Loads and saves a player's enderchest as one Base64 string, when PD.mcCompatible is set and the
 * shareEnderchest module is on.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnderchestDataHandler {
	private PD pd;

	public EnderchestDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		if (PD.mcCompatible && pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest")) {
			Object[] data = pd.getEnderchestStorageHandler().getData(p);
			// A missing row leaves the live enderchest untouched.
			if (data != null) {
				p.getEnderChest().setContents((ItemStack[]) pd.getItemStackSerializer().fromBase64((String) data[0]));
			}
		}
	}

	public void saveData(Player p) {
		if (PD.mcCompatible && pd.getConfigHandler().getBoolean("General.enableModules.shareEnderchest")) {
			// Writes the current contents even if they are empty, replacing any stored chest.
			pd.getEnderchestStorageHandler().setData(p, pd.getItemStackSerializer().toBase64(p.getEnderChest().getContents()));
		}
	}
}
