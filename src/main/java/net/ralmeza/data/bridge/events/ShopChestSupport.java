/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class ShopChestSupport implements org.bukkit.event.Listener {

	public ShopChestSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
