/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class ChestShopSupportOld implements org.bukkit.event.Listener {

	public ChestShopSupportOld(net.ralmeza.data.bridge.PD pd) {
	}
}
