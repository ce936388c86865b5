package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.Acrobot.ChestShop.Events.TransactionEvent;

public class ChestShopSupportOld implements Listener {
	
	private PD pd;
	
	public ChestShopSupportOld(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onTransaction(TransactionEvent event) {
		double price = event.getPrice();
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getTransactionType() == TransactionEvent.TransactionType.BUY ? price : -price);
	}
}
