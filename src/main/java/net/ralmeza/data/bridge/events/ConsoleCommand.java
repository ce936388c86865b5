/*
 * Passes every console command line to the economy mirror so console changes to offline balances
 * reach storage.
 */
package net.ralmeza.data.bridge.events;

import net.ralmeza.data.bridge.PD;
import org.bukkit.event.*;
import org.bukkit.event.server.ServerCommandEvent;

public class ConsoleCommand implements Listener {
	private PD pd;

	public ConsoleCommand(PD pd) {
		this.pd = pd;
	}

	@EventHandler
	public void onConsoleCommand(ServerCommandEvent e) {
		// Console lines have no leading slash; onEconomyCommand strips one only if present.
		pd.getEconomyCmdHandler().onEconomyCommand(e.getCommand());
	}
}
