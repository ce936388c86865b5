// Stand-in for an economy plugin behind Vault: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final String name;
	private final Map<UUID, Double> balances = Collections.synchronizedMap(new HashMap<>());
	public MemoryEconomy(String name) { this.name = name; }
	public String getName() { return name; }
	public double getBalance(OfflinePlayer p) { return balances.getOrDefault(p.getUniqueId(), 0.0); }
	public void depositPlayer(OfflinePlayer p, double amount) { balances.merge(p.getUniqueId(), amount, Double::sum); }
	public void withdrawPlayer(OfflinePlayer p, double amount) { depositPlayer(p, -amount); }
}
