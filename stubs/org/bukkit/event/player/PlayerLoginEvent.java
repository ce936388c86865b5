// Stand-in for Bukkit.
package org.bukkit.event.player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { KICK_OTHER }
	private String message;
	public PlayerLoginEvent(org.bukkit.entity.Player who) { super(who); }
	public String getKickMessage() { return message; }
	/**
	 * Only the message is kept and the result is ignored, unlike Bukkit, which records both.
	 */
	public void disallow(Result result, String message) { this.message = message; }
}
