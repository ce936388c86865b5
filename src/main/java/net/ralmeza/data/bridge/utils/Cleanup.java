/*
 * Resets static fields of PD to null or false: the API and Vault references and every shop and
 * integration flag. Because these fields are static they outlive the plugin instance. is13API,
 * mcCompatible and UUIDsupport are left as they are.
 */
package net.ralmeza.data.bridge.utils;

import net.ralmeza.data.bridge.PD;

public class Cleanup {
	private PD pd;

	public Cleanup(PD pd) {
		this.pd = pd;
	}

	public void cleanup() {
		PD.api = null;
		PD.vault = null;
		PD.vaultEnabled = false;
		PD.getBalanceOnMainThread = false;
		PD.chestShopEnabled = false;
		PD.quickShopEnabled = false;
		PD.shopEnabled = false;
		PD.auctionHouseEnabled = false;
		PD.crazyAuctionsEnabled = false;
		PD.shopChestEnabled = false;
		PD.playerShopGuiEnabled = false;
		PD.cmiEnabled = false;
		PD.zAuctionHouseEnabled = false;
		PD.isDungeonsxlEnabled = false;
	}
}
