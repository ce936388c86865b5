package net.ralmeza.data.bridge.api;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class SyncCompleteEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private Player player;

	public SyncCompleteEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
