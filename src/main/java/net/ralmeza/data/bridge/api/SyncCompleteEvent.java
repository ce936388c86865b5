/*
 * Custom Bukkit player event, fired for a player whose data sync has finished.
 */
package net.ralmeza.data.bridge.api;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class SyncCompleteEvent extends PlayerEvent {
	/**
	 * Bukkit needs one shared static list, returned by both getHandlers and the static
	 * getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();

	public SyncCompleteEvent(Player player) {
		super(player);
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
