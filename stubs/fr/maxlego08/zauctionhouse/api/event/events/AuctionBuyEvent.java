// Stand-in for zAuctionHouse's AuctionBuyEvent.
package fr.maxlego08.zauctionhouse.api.event.events;

public class AuctionBuyEvent extends standin.Sale {
	public AuctionBuyEvent(org.bukkit.OfflinePlayer seller, double price) { super(seller, price, true); }
}
