// Stand-in for an economy plugin behind Vault: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final String name;
	private final Map<UUID, Double> balances = new ConcurrentHashMap<>();
	public MemoryEconomy(String name) { this.name = name; }
	public String getName() { return name; }
	public double getBalance(OfflinePlayer player) { return balances.getOrDefault(player.getUniqueId(), 0.0); }
	public void depositPlayer(OfflinePlayer player, double amount) { balances.merge(player.getUniqueId(), amount, Double::sum); }
	public void withdrawPlayer(OfflinePlayer player, double amount) { depositPlayer(player, -amount); }
}
