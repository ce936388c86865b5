// Stand-in for ShopChest's ShopBuySellEvent.
package de.epiceric.shopchest.event;

public class ShopBuySellEvent extends standin.Sale {
	public ShopBuySellEvent(org.bukkit.OfflinePlayer owner, double price, boolean selling) { super(owner, price, selling); }
}
