/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class ShopSupport implements org.bukkit.event.Listener {

	public ShopSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
