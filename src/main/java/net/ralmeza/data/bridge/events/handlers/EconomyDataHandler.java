/*
 * Syncs a player's Vault balance with the stored money column. Every method is gated by isEnabled,
 * so nothing happens without Vault and the shareEconomy module.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class EconomyDataHandler {
	private PD pd;

	public EconomyDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		if (isEnabled()) {
			Object[] data = pd.getEconomyStorageHandler().getData(p);
			if (data != null) {
				// Sets the balance to the stored value by withdrawing everything and then
				// depositing. Example: live 20 and stored 75 go to 0, then to 75.
				PD.vault.withdrawPlayer(p, PD.vault.getBalance(p));
				PD.vault.depositPlayer(p, (Double) data[0]);
			}
		}
	}

	public void saveData(Player p) {
		// Also needs isSyncAllowed, so a player whose balance has not been loaded does not
		// overwrite storage.
		if (isEnabled() && pd.getUtils().isSyncAllowed(p)) {
			pd.getEconomyStorageHandler().setData(p, PD.vault.getBalance(p));
		}
	}

	public void addToStoredBalance(OfflinePlayer p, double amount) {
		// Only offline players are changed here; online balances are saved from Vault later.
		if (isEnabled() && !p.isOnline()) {
			pd.getEconomyStorageHandler().addMoney(p, amount);
		}
	}

	private boolean isEnabled() {
		return PD.vaultEnabled && pd.getConfigHandler().getBoolean("General.enableModules.shareEconomy");
	}
}
