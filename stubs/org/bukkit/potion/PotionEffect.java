// Stand-in for Bukkit.
package org.bukkit.potion;

public class PotionEffect implements java.io.Serializable {
	private final PotionEffectType type;
	/**
	 * Duration and amplifier are dropped, unlike Bukkit.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
	public PotionEffectType getType() { return type; }
}
