package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import org.maxgamer.quickshop.event.ShopPurchaseEvent;

public class QuickShopSupport2 implements Listener {
	
	private PD pd;
	
	public QuickShopSupport2(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onPurchase(ShopPurchaseEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.isSelling() ? event.getPrice() : -event.getPrice());
	}
}
