// Stand-in for CrazyAuctions's AuctionBuyEvent.
package me.badbones69.crazyauctions.api.events;

public class AuctionBuyEvent extends standin.Sale {
	public AuctionBuyEvent(org.bukkit.OfflinePlayer seller, double price) { super(seller, price, true); }
}
