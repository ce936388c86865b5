/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class ZauctionHouse_Support implements org.bukkit.event.Listener {

	public ZauctionHouse_Support(net.ralmeza.data.bridge.PD pd) {
	}
}
