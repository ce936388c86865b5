/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class PlayerShopGuiSupport implements org.bukkit.event.Listener {

	public PlayerShopGuiSupport(net.ralmeza.data.bridge.PD pd) {
	}
}
