// Stand-in for Bukkit's scheduler: one-shot tasks run at once on the caller's thread; repeating
// tasks run on a daemon timer thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Timer timer = new Timer(true);
	private final List<TimerTask> tasks = new Vector<>();
	public void runTask(Plugin plugin, Runnable task) { task.run(); }
	public void runTaskLater(Plugin plugin, Runnable task, long delay) { task.run(); }
	public void runTaskAsynchronously(Plugin plugin, Runnable task) { task.run(); }
	public void runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { runTaskTimer(plugin, task, delay, period); }
	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		TimerTask t = new TimerTask() {
			public void run() { task.run(); }
		};
		tasks.add(t);
		timer.schedule(t, Math.max(1, delay) * 50, Math.max(1, period) * 50);
	}
	/**
	 * Cancels every task, whatever the plugin; Bukkit cancels only that plugin's.
	 */
	public void cancelTasks(Plugin plugin) { tasks.forEach(TimerTask::cancel); }
}
