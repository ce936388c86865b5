// Stand-in for CMI.
package com.Zrips.CMI.events;

import org.bukkit.OfflinePlayer;

public class CMIUserBalanceChangeEvent extends org.bukkit.event.Event {
	private final OfflinePlayer user;
	private final double from, to;
	public CMIUserBalanceChangeEvent(OfflinePlayer user, double from, double to) { this.user = user; this.from = from; this.to = to; }
	public OfflinePlayer getUser() { return user; }
	public double getFrom() { return from; }
	public double getTo() { return to; }
}
