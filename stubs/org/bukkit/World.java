// Stand-in for Bukkit.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public List<Player> getPlayers() { return new ArrayList<>(Bukkit.getOnlinePlayers()); }
}
