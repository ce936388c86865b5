package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import net.brcdev.playershopgui.events.ShopItemSoldEvent;

public class PlayerShopGuiSupport implements Listener {
	
	private PD pd;
	
	public PlayerShopGuiSupport(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onSale(ShopItemSoldEvent event) {
		pd.getEconomyDataHandler().addToStoredBalance(event.getOwner(), event.getPrice());
	}
}
