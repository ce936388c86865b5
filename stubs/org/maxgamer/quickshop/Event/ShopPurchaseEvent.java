// Stand-in for QuickShop.
package org.maxgamer.quickshop.Event;

public class ShopPurchaseEvent extends standin.Sale {
}
