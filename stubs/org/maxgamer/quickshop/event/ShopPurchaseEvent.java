// Stand-in for QuickShop.
package org.maxgamer.quickshop.event;

public class ShopPurchaseEvent extends standin.Sale {
}
