/*
 * Listener with no handlers; its constructor ignores the passed argument.
 */
package net.ralmeza.data.bridge.events;

public class MobArenaListener implements org.bukkit.event.Listener {

	public MobArenaListener(net.ralmeza.data.bridge.PD pd) {
	}
}
