// Stand-in for Magic's WandActivatedEvent.
package com.elmakers.mine.bukkit.api.event;

public class WandActivatedEvent extends org.bukkit.event.player.PlayerEvent {
	public WandActivatedEvent(org.bukkit.entity.Player who) { super(who); }
}
