// Stand-in for old QuickShop's ShopPurchaseEvent.
package org.maxgamer.QuickShop.Shop;

public class ShopPurchaseEvent extends standin.Sale {
	public ShopPurchaseEvent(org.bukkit.OfflinePlayer owner, double price, boolean selling) { super(owner, price, selling); }
}
