// Stand-in for old QuickShop.
package org.maxgamer.QuickShop.Shop;

public class ShopPurchaseEvent extends standin.Sale {
}
