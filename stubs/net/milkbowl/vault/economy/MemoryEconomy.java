// Stand-in for an economy plugin behind Vault: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
	private final String name;
	private final Map<OfflinePlayer, Double> balances = new Hashtable<>();
	public MemoryEconomy(String name) { this.name = name; }
	public String getName() { return name; }
	public double getBalance(OfflinePlayer p) { return balances.getOrDefault(p, 0.0); }
	public void depositPlayer(OfflinePlayer p, double amount) { balances.put(p, getBalance(p) + amount); }
	public void withdrawPlayer(OfflinePlayer p, double amount) { depositPlayer(p, -amount); }
}
