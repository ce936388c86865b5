// Stand-in for Bukkit.
package org.bukkit.event.server;

public class ServerCommandEvent extends org.bukkit.event.Event {
	private final String command;
	public ServerCommandEvent(String command) { this.command = command; }
	public String getCommand() { return command; }
}
