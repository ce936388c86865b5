package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.elmakers.mine.bukkit.api.event.*;

public class Magic_Support implements Listener {
	
	private PD pd;
	
	public Magic_Support(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onEnter(WandActivatedEvent event) {
		pd.pausePlayerSync(event.getPlayer());
	}
	
	@EventHandler
	public void onLeave(WandDeactivatedEvent event) {
		pd.resumePlayerSync(event.getPlayer());
	}
}
