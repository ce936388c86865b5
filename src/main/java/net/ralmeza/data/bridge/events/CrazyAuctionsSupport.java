package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import me.badbones69.crazyauctions.api.events.AuctionBuyEvent;

public class CrazyAuctionsSupport implements Listener {
	
	private PD pd;
	
	public CrazyAuctionsSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onSale(AuctionBuyEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getSeller(), event.getPrice());
	}
}
