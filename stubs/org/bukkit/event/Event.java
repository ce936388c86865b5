// Stand-in for a Bukkit event; it keeps the cancelled flag of the cancellable ones.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
