package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.Acrobot.ChestShop.Events.TransactionEvent;

public class ChestShopSupport implements Listener {
	
	private PD pd;
	
	public ChestShopSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onTransaction(TransactionEvent event) {
		// The owner receives the price when a client buys and pays it when a client sells.
		double price = event.getExactPrice().doubleValue();
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getTransactionType() == TransactionEvent.TransactionType.BUY ? price : -price);
	}
}
