// Stand-in base of the minigame plugins' events: the player who enters or leaves.
package standin;

import org.bukkit.entity.Player;

public abstract class Action extends org.bukkit.event.Event {
	private Player player;
	public Action of(Player player) { this.player = player; return this; }
	public Player getPlayer() { return player; }
}
