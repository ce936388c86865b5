package net.ralmeza.data.bridge;

import static java.util.Arrays.asList;
import static net.ralmeza.data.bridge.Host.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;
import net.ralmeza.data.bridge.storage.DatabaseMaintenance;
import net.ralmeza.data.bridge.utils.nms.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;
import org.junit.Test;

public class PluginTest {
	static ItemStack[] items(int n) {
		return new ItemStack[] {new ItemStack(Material.STONE, n)};
	}

	/** Sets every module's data of p from n, and returns it as the test reads it back. */
	static List<Object> set(Player p, int n) {
		p.getInventory().setContents(items(n));
		p.getInventory().setArmorContents(items(n));
		p.getEnderChest().setContents(items(n));
		p.setExp(n / 10F);
		p.setLevel(n);
		p.setHealth(n);
		p.setFoodLevel(n);
		p.removePotionEffect(PotionEffectType.values()[1 - n % 2]);
		p.addPotionEffect(new PotionEffect(PotionEffectType.values()[n % 2], n, 0));
		p.teleport(new Location(p.getWorld(), n, n, n, n, n));
		PD.vault.depositPlayer(p, n - PD.vault.getBalance(p));
		return state(p);
	}

	static List<Object> state(Player p) {
		return asList(p.getInventory().getContents()[0], p.getInventory().getArmorContents()[0], p.getEnderChest().getContents()[0], p.getExp(), p.getLevel(), p.getHealth(), p.getFoodLevel(),
			p.getActivePotionEffects().iterator().next().getType(), p.getLocation().getZ(), p.getLocation().getPitch(), PD.vault.getBalance(p));
	}

	static Player admin() {
		Player admin = server.join("Admin");
		admin.setOp(true);
		return admin;
	}

	@Test
	public void enableCreatesTablesAndRegistersMpdb() throws Exception {
		start();
		assertEquals(7L, pd.getMysqlSetup().query("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = DATABASE() AND table_name LIKE 'mpdb%'")[0]);
		assertNotNull(pd.getCommand("mpdb").getExecutor());
	}

	@Test
	public void serverVersionPicksSerializerAndFlags() throws Exception {
		start();
		assertTrue(pd.getItemStackSerializer() instanceof Version_1_18_R2);
		PD.is13API = false; // as in a new server process
		startOn("1.12.2", "Eco", "");
		assertTrue(pd.getItemStackSerializer() instanceof Version_1_12_R1 && !PD.is13API);
		startOn("1.99", "SLIME_ECONOMY", "");
		assertFalse(PD.mcCompatible);
		assertTrue(PD.getBalanceOnMainThread);
	}

	@Test
	public void itemsSurviveBase64() {
		Version_1_18_R2 s = new Version_1_18_R2(null);
		assertArrayEquals(items(3), (ItemStack[]) s.fromBase64(s.toBase64(items(3))));
	}

	@Test
	public void joinAfterQuitRestoresEveryModule() throws Exception {
		start("shareLocation: false", "shareLocation: true");
		Player p = server.join("Al");
		List<Object> saved = set(p, 5);
		server.quit(p);
		set(p, 8);
		server.join("Al");
		assertEquals(saved, state(p));
		assertEquals("Your data has been synchronized.", p.messages.get(1));
		assertEquals(asList(Sound.ENTITY_PLAYER_LEVELUP, Sound.ENTITY_PLAYER_LEVELUP), p.sounds);
	}

	@Test
	public void firstJoinKeepsThePlayersOwnData() throws Exception {
		start();
		server.getOfflinePlayer("Bo").setLevel(7);
		server.quit(server.join("Bo"));
		assertEquals(7, level("Bo"));
	}

	@Test
	public void actionsAreCancelledUntilSynced() throws Exception {
		start();
		Player p = server.getOfflinePlayer("Cy");
		server.getPluginManager().callEvent(new PlayerLoginEvent(p));
		for (boolean synced : new boolean[] {false, true}) {
			for (Event e : new Event[] {new PlayerDropItemEvent(p), new InventoryClickEvent(p), new PlayerPickupItemEvent(p), new PlayerInteractEvent(p), new PlayerInteractEntityEvent(p), new BlockPlaceEvent(p), new PlayerCommandPreprocessEvent(p, "/spawn")}) {
				server.getPluginManager().callEvent(e);
				assertEquals(!synced, e.isCancelled());
			}
			pd.getUtils().syncCompleteTask(p);
		}
	}

	@Test
	public void pausedOrDungeonPlayerIsNotSaved() throws Exception {
		startOn("1.18.2", "Eco", "DungeonsXL");
		Player p = server.join("Di");
		pd.pausePlayerSync(p);
		server.quit(p);
		server.join("Di").teleport(new Location(new World("DXL_Game_1"), 0, 0, 0, 0, 0));
		server.quit(p);
		assertNull(level("Di"));
	}

	@Test
	public void loginIsRefusedWhileTheDatabaseIsDown() throws Exception {
		start("port: 3306", "port: 1");
		Player p = server.join("Ed");
		assertFalse(p.isOnline());
		assertTrue(p.messages.get(0).contains("database"));
	}

	@Test
	public void moduleSwitchedOffIsNeitherSavedNorLoaded() throws Exception {
		start("shareExperience: true", "shareExperience: false");
		Player p = join("Fa", 3);
		server.quit(p);
		assertNull(level("Fa"));
		pd.getExperienceStorageHandler().setData(p, 0, 9);
		server.join("Fa");
		assertEquals(3, p.getLevel());
	}

	@Test
	public void shutdownSavesEveryOnlinePlayer() throws Exception {
		start();
		List<String> log = new ArrayList<>();
		PD.log.addHandler(new Handler() {
			public void publish(LogRecord r) { log.add(r.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		join("An", 3);
		join("Ben", 4);
		server.shutdown();
		server = null;
		assertEquals(asList(3, 4), asList(level("An"), level("Ben")));
		assertTrue(log.contains("Saved the data of 2 online players."));
	}

	@Test
	public void timerSavesWithoutThePlayerLeaving() throws Exception {
		start("interval: 5", "interval: 0");
		PD.vault.depositPlayer(join("An", 9), 8);
		Thread.sleep(500);
		assertEquals(asList(9, 8.0), asList(level("An"), money("An")));
	}

	@Test
	public void tasksSaveDataAndBalance() throws Exception {
		start();
		PD.vault.depositPlayer(join("An", 5), 6);
		pd.getDataSaveTask().run();
		pd.getEcoUpdateTask().run();
		assertEquals(asList(5, 6.0), asList(level("An"), money("An")));
	}

	@Test
	public void maintenanceRemovesOldAccounts() throws Exception {
		start("removeOldAccounts: 60", "removeOldAccounts: 30");
		long day = 86400000L, now = System.currentTimeMillis();
		pd.getMysqlSetup().update("INSERT INTO mpdb_experience VALUES ('a', 'Old', 0, 1, ?), ('b', 'New', 0, 2, ?)", now - 31 * day, now - 29 * day);
		new DatabaseMaintenance(pd);
		assertEquals(asList(null, 2), asList(level("Old"), level("New")));
	}

	@Test
	public void disableResetsVaultAndShopFlags() throws Exception {
		startOn("1.18.2", "Eco", "ChestShop", "ChestShop-Support: false", "ChestShop-Support: true");
		assertTrue(PD.chestShopEnabled && PD.vaultEnabled);
		server.shutdown();
		server = null;
		assertFalse(PD.chestShopEnabled || PD.vaultEnabled || PD.vault != null || PD.api != null);
	}

	@Test
	public void helpReloadAndPermission() throws Exception {
		start();
		Player admin = admin();
		assertTrue(say(admin, "/mpdb").contains("saveandkick"));
		assertTrue(say(server.join("User"), "/mpdb help").contains("permission"));
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replace("shareHealth: true", "shareHealth: false").getBytes());
		say(admin, "/mpdb reload");
		assertFalse(pd.getConfigHandler().getBoolean("General.enableModules.shareHealth"));
	}

	@Test
	public void importStoresOnlinePlayers() throws Exception {
		start();
		join("Bo", 2);
		assertEquals("Imported the data of 2 players.", say(admin(), "/mpdb import"));
		assertEquals(2, level("Bo"));
	}

	@Test
	public void inventoryViewsEditStoredAndLiveData() throws Exception {
		start();
		Player admin = admin(), bo = server.join("Bo"), cy = server.join("Cy");
		bo.getInventory().setContents(items(1));
		server.quit(bo);
		admin.chat("/mpdb inv Bo");
		InventoryView view = admin.getOpenInventory();
		assertEquals("Inventory: Bo", view.getTitle());
		view.getTopInventory().setItem(0, null);
		admin.closeInventory();
		assertNull(((ItemStack[]) pd.getItemStackSerializer().fromBase64((String) get("inventory", "mpdb_inventory", "Bo")))[0]);
		admin.chat("/mpdb armor Bo");
		assertEquals("Armor: Bo", admin.getOpenInventory().getTitle());
		admin.chat("/mpdb ender Cy");
		admin.getOpenInventory().getTopInventory().setContents(items(4));
		admin.closeInventory();
		assertArrayEquals(items(4), Arrays.copyOf(cy.getEnderChest().getContents(), 1));
		assertEquals("No data is stored for Nobody.", say(admin, "/mpdb inv Nobody"));
		assertEquals("Usage: /mpdb inv <player>", say(admin, "/mpdb inv"));
	}

	@Test
	public void ecoExpAndDeleteUseStoredData() throws Exception {
		start();
		Player admin = admin(), bo = join("Bo", 5);
		PD.vault.depositPlayer(bo, 20);
		server.quit(bo);
		assertEquals("Balance of Bo: 20.0", say(admin, "/mpdb eco Bo"));
		assertEquals("Bo: level 5, exp 0.0", say(admin, "/mpdb exp Bo"));
		say(admin, "/mpdb delete Bo");
		assertEquals(asList(null, null), asList(level("Bo"), money("Bo")));
	}

	@Test
	public void saveAndKickSavesEveryone() throws Exception {
		start();
		join("Bo", 2);
		assertEquals("Saved and kicked 2 players.", say(admin(), "/mpdb saveandkick"));
		assertTrue(server.getOnlinePlayers().isEmpty());
		assertEquals(2, level("Bo"));
	}

	@Test
	public void economyCommandsReachAbsentPlayers() throws Exception {
		start();
		Player bo = server.join("Bo");
		PD.vault.depositPlayer(bo, 50);
		server.quit(bo);
		server.console("eco give Bo 100");
		server.console("eco take Bo 30");
		assertEquals(120.0, money("Bo"));
		server.console("economy set Bo 5");
		server.join("Cy").chat("/pay Bo 10");
		assertEquals(15.0, money("Bo"));
		server.join("Bo");
		server.console("eco give Bo 100");
		assertEquals(15.0, money("Bo"));
	}
}
