package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import io.github.a5h73y.parkour.event.*;

public class Parkour_Support implements Listener {
	
	private PD pd;
	
	public Parkour_Support(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onEnter(PlayerJoinCourseEvent event) {
		pd.pausePlayerSync(event.getPlayer());
	}
	
	@EventHandler
	public void onLeave(PlayerLeaveCourseEvent event) {
		pd.resumePlayerSync(event.getPlayer());
	}
}
