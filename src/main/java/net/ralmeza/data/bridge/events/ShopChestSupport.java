package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import de.epiceric.shopchest.event.ShopBuySellEvent;

public class ShopChestSupport implements Listener {
	
	private PD pd;
	
	public ShopChestSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onPurchase(ShopBuySellEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.isSelling() ? event.getPrice() : -event.getPrice());
	}
}
