// Stand-in for old AuctionHouse's AuctionItemSoldEvent.
package net.cfilatov.auctionhouse.events;

public class AuctionItemSoldEvent extends standin.Sale {
	public AuctionItemSoldEvent(org.bukkit.OfflinePlayer seller, double price) { super(seller, price, true); }
}
