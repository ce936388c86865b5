/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class AuctionHouseSupportOld implements org.bukkit.event.Listener {

	public AuctionHouseSupportOld(net.ralmeza.data.bridge.PD pd) {
	}
}
