// Stand-in for Vault.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	String getName();
	double getBalance(OfflinePlayer player);
	/**
	 * Returns nothing here; Vault returns an EconomyResponse.
	 */
	void depositPlayer(OfflinePlayer player, double amount);
	void withdrawPlayer(OfflinePlayer player, double amount);
}
