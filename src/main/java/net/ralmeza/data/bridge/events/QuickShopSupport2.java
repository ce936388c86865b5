/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class QuickShopSupport2 implements org.bukkit.event.Listener {

	public QuickShopSupport2(net.ralmeza.data.bridge.PD pd) {
	}
}
