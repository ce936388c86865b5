// Stand-in base of the shop and auction plugins' sale events: who gets or pays the price.
package standin;

import org.bukkit.OfflinePlayer;

public abstract class Sale extends org.bukkit.event.Event {
	private OfflinePlayer owner;
	private double price;
	private boolean selling;
	public Sale of(OfflinePlayer owner, double price, boolean selling) { this.owner = owner; this.price = price; this.selling = selling; return this; }
	public OfflinePlayer getOwner() { return owner; }
	public double getPrice() { return price; }
	public boolean isSelling() { return selling; }
}
