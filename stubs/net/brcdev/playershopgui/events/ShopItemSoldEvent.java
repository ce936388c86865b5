// Stand-in for PlayerShopGUI+'s ShopItemSoldEvent.
package net.brcdev.playershopgui.events;

public class ShopItemSoldEvent extends standin.Sale {
	public ShopItemSoldEvent(org.bukkit.OfflinePlayer seller, double price) { super(seller, price, true); }
}
