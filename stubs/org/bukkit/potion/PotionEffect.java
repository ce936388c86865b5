// Stand-in for a Bukkit potion effect.
package org.bukkit.potion;

public class PotionEffect implements java.io.Serializable {
	private final PotionEffectType type;
	private final int duration, amplifier;
	public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; this.duration = duration; this.amplifier = amplifier; }
	public PotionEffectType getType() { return type; }
}
