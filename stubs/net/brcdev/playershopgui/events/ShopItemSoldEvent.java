// Stand-in for PlayerShopGUI+.
package net.brcdev.playershopgui.events;

public class ShopItemSoldEvent extends standin.Sale {
}
