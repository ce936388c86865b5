package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.garbagemule.MobArena.events.*;

public class MobArenaListener implements Listener {
	
	private PD pd;
	
	public MobArenaListener(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onEnter(ArenaPlayerJoinEvent event) {
		pd.pausePlayerSync(event.getPlayer());
	}
	
	@EventHandler
	public void onLeave(ArenaPlayerLeaveEvent event) {
		pd.resumePlayerSync(event.getPlayer());
	}
}
