// Stand-in for ChestShop.
package com.Acrobot.ChestShop.Events;

import org.bukkit.OfflinePlayer;

public class TransactionEvent extends org.bukkit.event.Event {
	public enum TransactionType { BUY, SELL }
	private final TransactionType type;
	private final OfflinePlayer owner;
	private final java.math.BigDecimal price;
	public TransactionEvent(TransactionType type, OfflinePlayer owner, java.math.BigDecimal price) { this.type = type; this.owner = owner; this.price = price; }
	public TransactionType getTransactionType() { return type; }
	public OfflinePlayer getOwner() { return owner; }
	public java.math.BigDecimal getExactPrice() { return price; }
	public double getPrice() { return price.doubleValue(); }
}
