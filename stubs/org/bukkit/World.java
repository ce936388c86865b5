// Stand-in for Bukkit.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());
		players.removeIf(p -> p.getWorld() != this);
		return players;
	}
}
