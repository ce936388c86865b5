package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import me.badbones69.crazyauctions.api.events.AuctionBuyEvent;

public class CrazyAuctionsSupport implements Listener {
	
	private PD pd;
	
	public CrazyAuctionsSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onSale(AuctionBuyEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getPrice());
	}
}
