// Stand-in for zAuctionHouse.
package fr.maxlego08.zauctionhouse.api.event.events;

public class AuctionBuyEvent extends standin.Sale {
}
