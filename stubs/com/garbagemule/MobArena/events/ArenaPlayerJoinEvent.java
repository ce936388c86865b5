// Stand-in for MobArena's ArenaPlayerJoinEvent.
package com.garbagemule.MobArena.events;

public class ArenaPlayerJoinEvent extends org.bukkit.event.player.PlayerEvent {
	public ArenaPlayerJoinEvent(org.bukkit.entity.Player who) { super(who); }
}
