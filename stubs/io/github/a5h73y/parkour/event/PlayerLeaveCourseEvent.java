// Stand-in for Parkour's PlayerLeaveCourseEvent.
package io.github.a5h73y.parkour.event;

public class PlayerLeaveCourseEvent extends org.bukkit.event.player.PlayerEvent {
	public PlayerLeaveCourseEvent(org.bukkit.entity.Player who) { super(who); }
}
