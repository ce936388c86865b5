// Stand-in for QuickShop's ShopPurchaseEvent.
package org.maxgamer.quickshop.Event;

public class ShopPurchaseEvent extends standin.Sale {
	public ShopPurchaseEvent(org.bukkit.OfflinePlayer owner, double price, boolean selling) { super(owner, price, selling); }
}
