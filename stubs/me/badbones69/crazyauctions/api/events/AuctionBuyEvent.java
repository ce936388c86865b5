// Stand-in for CrazyAuctions.
package me.badbones69.crazyauctions.api.events;

public class AuctionBuyEvent extends standin.Sale {
}
