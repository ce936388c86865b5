// Stand-in for AuctionHouse's PurchaseItemEvent.
package com.spawnchunk.auctionhouse.events;

public class PurchaseItemEvent extends standin.Sale {
	public PurchaseItemEvent(org.bukkit.OfflinePlayer seller, double price) { super(seller, price, true); }
}
