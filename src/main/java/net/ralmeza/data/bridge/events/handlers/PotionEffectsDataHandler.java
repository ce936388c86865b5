/*
 * Loads and saves a player's active potion effects as one Base64 string, when the
 * sharePotionEffects module is on.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class PotionEffectsDataHandler {
	private PD pd;

	public PotionEffectsDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.sharePotionEffects")) {
			Object[] data = pd.getPotionEffectStorageHandler().getData(p);
			if (data != null) {
				// Clears every current effect first, so the player ends up with exactly the stored
				// set. This happens only when a stored row exists.
				p.getActivePotionEffects().forEach(effect -> p.removePotionEffect(effect.getType()));
				for (PotionEffect effect : (PotionEffect[]) pd.getItemStackSerializer().fromBase64((String) data[0])) {
					p.addPotionEffect(effect);
				}
			}
		}
	}

	public void saveData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.sharePotionEffects")) {
			// The effects are turned into an array before encoding; loadData casts the decoded
			// value back to PotionEffect[].
			pd.getPotionEffectStorageHandler().setData(p, pd.getItemStackSerializer().toBase64(p.getActivePotionEffects().toArray(new PotionEffect[0])));
		}
	}
}
