/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class CMI_Support implements org.bukkit.event.Listener {

	public CMI_Support(net.ralmeza.data.bridge.PD pd) {
	}
}
