// Stand-in for Bukkit.
package org.bukkit.event.player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	private final String message;
	public PlayerCommandPreprocessEvent(org.bukkit.entity.Player who, String message) { super(who); this.message = message; }
	public String getMessage() { return message; }
}
