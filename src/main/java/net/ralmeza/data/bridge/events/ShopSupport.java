package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.snowgears.shop.event.PlayerExchangeShopEvent;

public class ShopSupport implements Listener {
	
	private PD pd;
	
	public ShopSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onPurchase(PlayerExchangeShopEvent event) {
		// The owner receives the price when the shop sells and pays it when the shop buys.
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.isSelling() ? event.getPrice() : -event.getPrice());
	}
}
