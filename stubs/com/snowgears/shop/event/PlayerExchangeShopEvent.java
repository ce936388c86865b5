// Stand-in for Shop's PlayerExchangeShopEvent.
package com.snowgears.shop.event;

public class PlayerExchangeShopEvent extends standin.Sale {
	public PlayerExchangeShopEvent(org.bukkit.OfflinePlayer owner, double price, boolean selling) { super(owner, price, selling); }
}
