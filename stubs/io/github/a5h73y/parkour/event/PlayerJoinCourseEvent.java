// Stand-in for Parkour's PlayerJoinCourseEvent.
package io.github.a5h73y.parkour.event;

public class PlayerJoinCourseEvent extends org.bukkit.event.player.PlayerEvent {
	public PlayerJoinCourseEvent(org.bukkit.entity.Player who) { super(who); }
}
