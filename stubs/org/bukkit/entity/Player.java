// Stand-in for Bukkit: a player, and the messages and sounds sent to them.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player implements OfflinePlayer, CommandSender {
	public final List<String> messages = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public boolean op;
	private final String name;
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(27, "Ender Chest");
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private float exp;
	private int level, food = 20;
	private double health = 20;
	private Location location;
	private Inventory view;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
		location = new Location(Bukkit.getWorlds().get(0), 0, 64, 0, 0, 0);
	}
	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }
	public Player getPlayer() { return isOnline() ? this : null; }
	public void sendMessage(String message) { messages.add(message); System.out.println("[" + name + "] " + message); }
	/**
	 * Ops hold every permission and others none here; Bukkit also applies each permission's own
	 * default.
	 */
	public boolean hasPermission(String permission) { return op; }
	public PlayerInventory getInventory() { return inventory; }
	public Inventory getEnderChest() { return enderChest; }
	public float getExp() { return exp; }
	public void setExp(float exp) { this.exp = exp; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public double getHealth() { return health; }
	/**
	 * Any value is accepted here; Bukkit throws when the value is outside zero to the maximum
	 * health.
	 */
	public void setHealth(double health) { this.health = health; }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int food) { this.food = food; }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
	public boolean addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); return true; }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean teleport(Location to) { location = to; return true; }
	public void playSound(Location at, Sound sound, float volume, float pitch) { sounds.add(sound); }
	/**
	 * The kick text is stored in messages here; Bukkit shows it on the disconnect screen.
	 */
	public void kickPlayer(String message) { sendMessage(message); server.quit(this); }
	public void openInventory(Inventory top) { view = top; }
	public Inventory getOpenInventory() { return view; }
	public void closeInventory() {
		if (view != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
		view = null;
	}
}
