/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class ChestShopSupport implements org.bukkit.event.Listener {

	public ChestShopSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
