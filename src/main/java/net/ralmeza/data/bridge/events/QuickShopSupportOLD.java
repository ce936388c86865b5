package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import org.maxgamer.QuickShop.Shop.ShopPurchaseEvent;

public class QuickShopSupportOLD implements Listener {
	
	private PD pd;
	
	public QuickShopSupportOLD(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onPurchase(ShopPurchaseEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.isSelling() ? event.getPrice() : -event.getPrice());
	}
}
