package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;

import org.bukkit.event.*;

import com.Zrips.CMI.events.CMIUserBalanceChangeEvent;

public class CMI_Support implements Listener {
	
	private PD pd;
	
	public CMI_Support(PD pd) {
		this.pd = pd;
	}
	
	@EventHandler
	public void onBalanceChange(CMIUserBalanceChangeEvent event) {
		// CMI reports every balance change, so this covers every shop.
		pd.getEconomyDataHandler().addToStoredBalance(event.getUser(), event.getTo() - event.getFrom());
	}
}
