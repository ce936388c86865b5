// Stand-in for old AuctionHouse.
package net.cfilatov.auctionhouse.events;

public class AuctionItemSoldEvent extends standin.Sale {
}
