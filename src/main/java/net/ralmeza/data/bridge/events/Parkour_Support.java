/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class Parkour_Support implements org.bukkit.event.Listener {

	public Parkour_Support(net.ralmeza.data.bridge.PD pd) {
	}
}
