// Stand-in base of the shop and auction plugins' events below: who gets or pays the price.
package standin;

import org.bukkit.OfflinePlayer;

public abstract class Sale extends org.bukkit.event.Event {
	private final OfflinePlayer owner;
	private final double price;
	private final boolean selling;
	protected Sale(OfflinePlayer owner, double price, boolean selling) { this.owner = owner; this.price = price; this.selling = selling; }
	public OfflinePlayer getOwner() { return owner; }
	public OfflinePlayer getSeller() { return owner; }
	public double getPrice() { return price; }
	public boolean isSelling() { return selling; }
}
