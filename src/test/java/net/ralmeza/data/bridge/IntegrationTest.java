package net.ralmeza.data.bridge;

import static net.ralmeza.data.bridge.Host.*;
import static org.junit.Assert.*;

import com.Acrobot.ChestShop.Events.TransactionEvent;
import java.math.BigDecimal;
import net.ralmeza.data.bridge.events.*;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.Test;

public class IntegrationTest {
	/** Starts with every plugin present and the support keys named on; Owner has 100 stored. */
	static OfflinePlayer startWith(String version, String... keys) throws Exception {
		String[] edits = new String[keys.length * 2];
		for (int i = 0; i < keys.length; i++) {
			edits[2 * i] = keys[i] + "-Support: false";
			edits[2 * i + 1] = keys[i] + "-Support: true";
		}
		startOn(version, "Eco", "ChestShop QuickShop Shop AuctionHouse CrazyAuctions ShopChest PlayerShopGUIPlus CMI zAuctionHouseV2 MobArena Parkour Magic", edits);
		Player owner = server.join("Owner");
		PD.vault.depositPlayer(owner, 100);
		server.quit(owner);
		return owner;
	}

	static void fire(Event event, double stored) {
		server.getPluginManager().callEvent(event);
		assertEquals(stored, money("Owner"));
	}

	static TransactionEvent chestShop(boolean buy) {
		return new TransactionEvent(buy ? TransactionEvent.TransactionType.BUY : TransactionEvent.TransactionType.SELL, server.getOfflinePlayer("Owner"), BigDecimal.TEN);
	}

	@Test
	public void chestShopPaysAbsentOwnerOnEveryVersion() throws Exception {
		for (String version : new String[] {"1.18.2", "1.12.2"}) {
			PD.is13API = false; // as in a new server process: 1.12.2 takes the old listener
			startWith(version, "ChestShop");
			fire(chestShop(true), 110.0);
			fire(chestShop(false), 100.0);
			server.join("Owner");
			fire(chestShop(true), 100.0);
		}
	}

	@Test
	public void everyShopAndAuctionListenerPaysAbsentOwner() throws Exception {
		OfflinePlayer o = startWith("1.18.2", "QuickShop", "Shop", "AuctionHouse", "CrazyAuctions", "ShopChest", "PlayerShopGUI", "zAuctionHouse");
		// PD picks one QuickShop and one AuctionHouse listener by the classes present; here all are.
		server.getPluginManager().registerEvents(new QuickShopSupport2(pd), pd);
		server.getPluginManager().registerEvents(new QuickShopSupportOLD(pd), pd);
		server.getPluginManager().registerEvents(new AuctionHouseSupportOld(pd), pd);
		fire(new org.maxgamer.quickshop.Event.ShopPurchaseEvent().of(o, 1, true), 101.0);
		fire(new org.maxgamer.quickshop.event.ShopPurchaseEvent().of(o, 2, false), 99.0);
		fire(new org.maxgamer.QuickShop.Shop.ShopPurchaseEvent().of(o, 3, true), 102.0);
		fire(new com.snowgears.shop.event.PlayerExchangeShopEvent().of(o, 4, false), 98.0);
		fire(new de.epiceric.shopchest.event.ShopBuySellEvent().of(o, 5, true), 103.0);
		fire(new com.spawnchunk.auctionhouse.events.PurchaseItemEvent().of(o, 6, true), 109.0);
		fire(new net.cfilatov.auctionhouse.events.AuctionItemSoldEvent().of(o, 7, true), 116.0);
		fire(new me.badbones69.crazyauctions.api.events.AuctionBuyEvent().of(o, 8, true), 124.0);
		fire(new net.brcdev.playershopgui.events.ShopItemSoldEvent().of(o, 9, true), 133.0);
		fire(new fr.maxlego08.zauctionhouse.api.event.events.AuctionBuyEvent().of(o, 10, true), 143.0);
	}

	@Test
	public void cmiAloneCoversEveryShop() throws Exception {
		OfflinePlayer o = startWith("1.18.2", "ChestShop", "CMI");
		fire(chestShop(true), 100.0);
		fire(new com.Zrips.CMI.events.CMIUserBalanceChangeEvent(o, 100, 130), 130.0);
	}

	@Test
	public void arenaCourseAndWandPauseTheSync() throws Exception {
		startWith("1.18.2");
		Player p = join("Gus", 1);
		Event[] events = {new com.garbagemule.MobArena.events.ArenaPlayerJoinEvent().of(p), new com.garbagemule.MobArena.events.ArenaPlayerLeaveEvent().of(p),
			new io.github.a5h73y.parkour.event.PlayerJoinCourseEvent().of(p), new io.github.a5h73y.parkour.event.PlayerLeaveCourseEvent().of(p),
			new com.elmakers.mine.bukkit.api.event.WandActivatedEvent().of(p), new com.elmakers.mine.bukkit.api.event.WandDeactivatedEvent().of(p)};
		for (int i = 0; i < events.length; i += 2) {
			server.getPluginManager().callEvent(events[i]);
			server.quit(p);
			assertNull(level("Gus"));
			server.join("Gus");
			server.getPluginManager().callEvent(events[i + 1]);
		}
		server.quit(p);
		assertEquals(1, level("Gus"));
	}
}
