/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class QuickShopSupport implements org.bukkit.event.Listener {

	public QuickShopSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
