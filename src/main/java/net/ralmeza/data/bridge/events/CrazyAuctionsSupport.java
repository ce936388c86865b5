/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class CrazyAuctionsSupport implements org.bukkit.event.Listener {

	public CrazyAuctionsSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
