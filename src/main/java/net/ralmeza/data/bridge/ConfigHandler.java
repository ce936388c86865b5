/*
 * Wraps the plugin configuration so other classes read typed values by key. It writes the default
 * config file on construction. Each getter reads the live configuration on every call, so values
 * change after a reload.
 */
package net.ralmeza.data.bridge;

public class ConfigHandler {
	private PD pd;

	public ConfigHandler(PD pd) {
		this.pd = pd;
		pd.saveDefaultConfig();
	}

	public String getString(String key) {
		return pd.getConfig().getString(key);
	}

	public int getInt(String key) {
		return pd.getConfig().getInt(key);
	}

	public boolean getBoolean(String key) {
		return pd.getConfig().getBoolean(key);
	}

	public void logEnabledModules() {
		// Checks eight module names against keys such as General.enableModules.shareInventory and
		// logs one line for each module that is on.
		for (String module : "Inventory Armor Enderchest Experience PotionEffects Health Economy Location".split(" ")) {
			if (getBoolean("General.enableModules.share" + module)) {
				PD.log.info(module + " sync is enabled.");
			}
		}
	}
}
