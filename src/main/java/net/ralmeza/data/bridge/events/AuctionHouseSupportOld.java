package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import net.cfilatov.auctionhouse.events.AuctionItemSoldEvent;

public class AuctionHouseSupportOld implements Listener {
	
	private PD pd;
	
	public AuctionHouseSupportOld(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onSale(AuctionItemSoldEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getPrice());
	}
}
