/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class QuickShopSupportOLD implements org.bukkit.event.Listener {

	public QuickShopSupportOLD(net.ralmeza.data.bridge.PD pd) {
	}
}
