// Stand-in for ShopChest.
package de.epiceric.shopchest.event;

public class ShopBuySellEvent extends standin.Sale {
}
