// Stand-in for MobArena's ArenaPlayerLeaveEvent.
package com.garbagemule.MobArena.events;

public class ArenaPlayerLeaveEvent extends org.bukkit.event.player.PlayerEvent {
	public ArenaPlayerLeaveEvent(org.bukkit.entity.Player who) { super(who); }
}
