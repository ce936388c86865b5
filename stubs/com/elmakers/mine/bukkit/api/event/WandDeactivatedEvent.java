// Stand-in for Magic's WandDeactivatedEvent.
package com.elmakers.mine.bukkit.api.event;

public class WandDeactivatedEvent extends org.bukkit.event.player.PlayerEvent {
	public WandDeactivatedEvent(org.bukkit.entity.Player who) { super(who); }
}
