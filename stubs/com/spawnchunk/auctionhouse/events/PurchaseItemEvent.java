// Stand-in for AuctionHouse.
package com.spawnchunk.auctionhouse.events;

public class PurchaseItemEvent extends standin.Sale {
}
