package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.spawnchunk.auctionhouse.events.PurchaseItemEvent;

public class AuctionHouseSupport implements Listener {
	
	private PD pd;
	
	public AuctionHouseSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onSale(PurchaseItemEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getPrice());
	}
}
