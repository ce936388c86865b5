package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import fr.maxlego08.zauctionhouse.api.event.events.AuctionBuyEvent;

public class ZauctionHouse_Support implements Listener {
	
	private PD pd;
	
	public ZauctionHouse_Support(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onSale(AuctionBuyEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getPrice());
	}
}
