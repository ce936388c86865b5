// Stand-in for Shop.
package com.snowgears.shop.event;

public class PlayerExchangeShopEvent extends standin.Sale {
}
