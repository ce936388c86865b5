/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class AuctionHouseSupport implements org.bukkit.event.Listener {

	public AuctionHouseSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
