/*
 * Each test first calls start or startOn. That call replaces any running server, writes config.yml
 * from the packaged file with text edits, loads the plugin and empties every table, so tests share
 * no stored rows. Players are then driven through server.join, quit, commands and raw events.
 * Results are checked on live Player fields through state and on database rows through stored. The
 * static server and pd fields carry this state between helpers, so a start call must come before
 * any other helper.
 */
package net.ralmeza.data.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import net.ralmeza.data.bridge.storage.*;
import net.ralmeza.data.bridge.utils.nms.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;
import org.junit.Test;

/** Runs the plugin in the stand-in server against MariaDB. */
public class PluginTest {
	/**
	 * This is where the plugin reads its config, under the data folder that Server.loadPlugin
	 * builds from the plugin's name.
	 */
	static final Path CONFIG = Paths.get("target/server/plugins/DataBridge/config.yml");
	static Server server;
	static PD pd;

	/** Starts with Vault, a plugin and config.yml edits (text, replacement) on cleared tables. */
	static void startOn(String version, String economy, String plugin, String... edits) {
		// Runs onDisable of the previous plugin before Server.start replaces the static server in
		// Bukkit. Tests that shut down themselves set server to null so this does not run twice.
		if (server != null) server.shutdown();
		server = Server.start(version + "-R0.1-SNAPSHOT");
		// Vault is registered before the plugin loads, because enabling reads the economy; the
		// economy's name alone switches getBalanceOnMainThread in the enable test.
		server.getServicesManager().register(Economy.class, new MemoryEconomy(economy), server.addPlugin("Vault"));
		server.addPlugin(plugin);
		try {
			String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
			// Edits come in pairs with the replacement after the text. For example, ("port: 3306",
			// "port: 1") points the database at port 1. Every occurrence is replaced, and an odd
			// count throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < edits.length; i += 2) config = config.replace(edits[i], edits[i + 1]);
			Files.createDirectories(CONFIG.getParent());
			Files.write(CONFIG, config.getBytes());
			// Loading comes after the file is written, so onEnable reads the edited config.
			pd = (PD) server.loadPlugin();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Tables are emptied only after loading, since enabling is what creates them.
		for (String[] table : MysqlSetup.TABLES) pd.getMysqlSetup().update("DELETE FROM " + table[0]);
	}

	static void start(String... edits) {
		// Defaults to a 1.18.2 server, an economy named Eco and an extra plugin with an empty
		// name.
		startOn("1.18.2", "Eco", "", edits);
	}

	static Player join(String name, int level) {
		Player p = server.join(name);
		p.setLevel(level);
		return p;
	}

	static String say(Player p, String line) {
		server.dispatchCommand(p, line);
		// Returns the sender's last message, so a command that sends nothing returns an earlier
		// message, and a sender with no messages makes get(-1) throw.
		return p.messages.get(p.messages.size() - 1);
	}

	/** The stored level and balance. */
	static List<Object> stored(String name) {
		// Both subqueries match on player_name, giving [level, balance], with null wherever the
		// row is missing. For example, [null, 0.0] means an economy row with zero money and no
		// experience row.
		return asList(pd.getMysqlSetup().query("SELECT (SELECT exp_lvl FROM mpdb_experience WHERE player_name = ?), (SELECT money FROM mpdb_economy WHERE player_name = ?)", name, name));
	}

	static ItemStack[] items(int n) {
		return new ItemStack[] {new ItemStack(Material.STONE, n)};
	}

	/** Sets every module's data from n. */
	static List<Object> set(Player p, int n) {
		p.getInventory().setContents(items(n));
		p.getInventory().setArmorContents(items(n));
		p.getEnderChest().setContents(items(n));
		p.setExp(n / 10F);
		p.setLevel(n);
		p.setHealth(n);
		p.setFoodLevel(n);
		// For odd n this removes effect type 0 and adds type 1, and for even n the reverse, so
		// state's first effect is always the one just set. For example, set(p, 5) then set(p, 8)
		// leaves only type 0.
		p.removePotionEffect(PotionEffectType.values()[1 - n % 2]);
		p.addPotionEffect(new PotionEffect(PotionEffectType.values()[n % 2], n, 0));
		p.teleport(new Location(p.getWorld(), n, n, n, n, n));
		// Deposits the difference so the balance becomes exactly n; for example, going from 5 to 8
		// deposits 3.
		PD.vault.depositPlayer(p, n - PD.vault.getBalance(p));
		return state(p);
	}

	static List<Object> state(Player p) {
		// Reads only slot 0, z and pitch, which is enough because set writes the same n into every
		// field.
		return asList(p.getInventory().getContents()[0], p.getInventory().getArmorContents()[0], p.getEnderChest().getContents()[0], p.getExp(), p.getLevel(), p.getHealth(),
			p.getFoodLevel(), p.getActivePotionEffects().iterator().next().getType(), p.getLocation().getZ(), p.getLocation().getPitch(), PD.vault.getBalance(p));
	}

	static Player admin() {
		Player admin = server.join("Admin");
		// Setting op makes the test Player's hasPermission true for any permission, so Admin
		// passes every /mpdb check.
		admin.op = true;
		return admin;
	}

	@Test
	public void enableCreatesTablesAndReadsServerVersionAndEconomy() {
		start();
		for (String[] table : MysqlSetup.TABLES) assertEquals(0L, pd.getMysqlSetup().query("SELECT COUNT(*) FROM " + table[0])[0]);
		assertNotNull(pd.getCommand("mpdb").getExecutor());
		assertTrue(pd.getItemStackSerializer() instanceof Version_1_18_R2);
		PD.is13API = false; // as in a new JVM
		// is13API is static and is not among the fields Cleanup resets, so it was cleared by hand
		// before checking that 1.12.2 keeps it false.
		startOn("1.12.2", "Eco", "");
		assertTrue(pd.getItemStackSerializer() instanceof Version_1_12_R1 && !PD.is13API);
		startOn("1.99", "SLIME_ECONOMY", "");
		// 1.99 matches no known version, and the economy name SLIME_ECONOMY is what sets
		// getBalanceOnMainThread.
		assertTrue(!PD.mcCompatible && PD.getBalanceOnMainThread);
	}

	@Test
	public void firstJoinKeepsDataAndLaterJoinsRestoreEveryModule() {
		// Location is shared only because this edit switches it on, which lets state's z and pitch
		// be compared.
		start("shareLocation: false", "shareLocation: true");
		Player p = server.getOfflinePlayer("Al");
		List<Object> own = set(p, 5);
		// Values set before the first join must survive it. After the quit, set(p, 8) changes the
		// same Player object, so the second join must bring back the values of 5 from the
		// database.
		server.join("Al");
		assertEquals(own, state(p));
		server.quit(p);
		set(p, 8);
		server.join("Al");
		assertEquals(own, state(p));
		assertEquals(asList("Your data has been synchronized.", Sound.ENTITY_PLAYER_LEVELUP), asList(p.messages.get(1), p.sounds.get(1)));
	}

	@Test
	public void actionsAreCancelledUntilSynced() {
		start();
		Player p = server.getOfflinePlayer("Cy");
		// Only the login event is fired. The second pass expects nothing to be cancelled, so the
		// syncCompleteTask call that ends the first pass must lift the block.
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
	public void loginIsRefusedWhileTheDatabaseIsDown() {
		// Port 1 makes the database unreachable, so the join must be refused with a kick text that
		// mentions the database.
		start("port: 3306", "port: 1");
		Player p = server.join("Ed");
		assertTrue(!p.isOnline() && p.messages.get(0).contains("database"));
	}

	@Test
	public void pausedPlayerAndModuleSwitchedOffAreNotSynced() {
		start("shareExperience: true", "shareExperience: false");
		Player p = join("Fa", 3);
		// Pausing stops the save on quit, so neither row exists. The unpaused session after it
		// stores economy as 0.0 but not experience, which is switched off. Level 9, written
		// directly, must then not be loaded, so the level stays 3.
		pd.pausePlayerSync(p);
		server.quit(p);
		assertEquals(asList(null, null), stored("Fa"));
		server.quit(server.join("Fa"));
		assertEquals(asList(null, 0.0), stored("Fa"));
		pd.getExperienceStorageHandler().setData(p, 0, 9);
		server.join("Fa");
		assertEquals(3, p.getLevel());
	}

	@Test
	public void shutdownSavesEveryOnlinePlayer() {
		start();
		// An has level 3 and 4 money. Ben has level 4 and no money, which is stored as 0.0.
		PD.vault.depositPlayer(join("An", 3), 4);
		join("Ben", 4);
		server.shutdown();
		server = null;
		assertEquals(asList(asList(3, 4.0), asList(4, 0.0)), asList(stored("An"), stored("Ben")));
	}

	@Test
	public void timerSavesWithoutThePlayerLeaving() throws Exception {
		// Lowers the save interval from 5 to 0. The 500 ms sleep gives the timer time to run
		// before the rows are read, while An stays online.
		start("interval: 5", "interval: 0");
		PD.vault.depositPlayer(join("An", 9), 8);
		Thread.sleep(500);
		assertEquals(asList(9, 8.0), stored("An"));
	}

	@Test
	public void maintenanceRemovesOldAccounts() {
		start();
		long day = 86400000L, now = System.currentTimeMillis();
		// Inserts two economy rows whose time values are 61 and 59 days before now. Constructing
		// DatabaseMaintenance must delete only the older one, so its cutoff lies between the two.
		pd.getMysqlSetup().update("INSERT INTO mpdb_economy VALUES ('a', 'Old', 1, ?), ('b', 'New', 2, ?)", now - 61 * day, now - 59 * day);
		new DatabaseMaintenance(pd);
		assertEquals(asList(null, 2.0), asList(stored("Old").get(1), stored("New").get(1)));
	}

	@Test
	public void disableResetsVaultAndShopFlags() {
		// The edit inserts ChestShop-Support under General, and an installed plugin named
		// ChestShop is also needed for the flag to be set.
		startOn("1.18.2", "Eco", "ChestShop", "General:", "General:\n  economyOptions: {ChestShop-Support: true}");
		assertTrue(PD.chestShopEnabled && PD.vaultEnabled);
		server.shutdown();
		server = null;
		assertFalse(PD.chestShopEnabled || PD.vaultEnabled || PD.vault != null || PD.api != null);
	}

	@Test
	public void mpdbCommands() throws Exception {
		start();
		Player admin = admin(), bo = join("Bo", 2);
		assertTrue(say(admin, "mpdb").contains("saveandkick"));
		assertTrue(say(server.join("User"), "mpdb help").contains("permission"));
		// Three players are online at this point: Admin, Bo and User. The import and the later
		// saveandkick both count all three.
		assertEquals("Imported the data of 3 players.", say(admin, "mpdb import"));
		assertEquals(2, stored("Bo").get(0));
		bo.setLevel(5);
		PD.vault.depositPlayer(bo, 20);
		assertEquals("Saved and kicked 3 players.", say(admin, "mpdb saveandkick"));
		// Bo is now offline and the stored level is the live 5, replacing the imported 2.
		assertEquals(asList(false, 5), asList(bo.isOnline(), stored("Bo").get(0)));
		assertEquals("Balance of Bo: 20.0", say(admin, "mpdb eco Bo"));
		assertEquals("Bo: level 5, exp 0.0", say(admin, "mpdb exp Bo"));
		say(admin, "mpdb delete Bo");
		assertEquals(asList(null, null), stored("Bo"));
		// The file is edited on disk, so reload must read it again for shareHealth to turn false.
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replace("shareHealth: true", "shareHealth: false").getBytes());
		say(admin, "mpdb reload");
		assertFalse(pd.getConfigHandler().getBoolean("General.enableModules.shareHealth"));
	}

	@Test
	public void inventoryViewsEditStoredAndLiveData() {
		start();
		Player admin = admin(), bo = server.join("Bo"), cy = server.join("Cy");
		bo.getInventory().setContents(items(1));
		server.quit(bo);
		say(admin, "mpdb inv Bo");
		// Emptying slot 0 in the view of offline Bo and closing it must write the change back, as
		// the reopened view shows.
		admin.getOpenInventory().setItem(0, null);
		admin.closeInventory();
		say(admin, "mpdb inv Bo");
		assertNull(admin.getOpenInventory().getContents()[0]);
		say(admin, "mpdb armor Bo");
		assertEquals("Armor: Bo", admin.getOpenInventory().getTitle());
		say(admin, "mpdb ender Cy");
		// Cy is online, so closing the edited view must change his live ender chest.
		admin.getOpenInventory().setContents(items(4));
		admin.closeInventory();
		assertEquals(items(4)[0], cy.getEnderChest().getContents()[0]);
		assertEquals("No data is stored for Nobody.", say(admin, "mpdb inv Nobody"));
		assertEquals("Usage: /mpdb inv <player>", say(admin, "mpdb inv"));
	}

	@Test
	public void economyCommandsReachAbsentPlayers() {
		start();
		Player bo = server.join("Bo");
		PD.vault.depositPlayer(bo, 50);
		server.quit(bo);
		// Starting from Bo's 50, give 100 and take 30 leave 120 stored while he is offline.
		// Setting 5 and then paying 10 gives 15. Once Bo is online, the console give no longer
		// changes the stored 15.
		server.console("eco give Bo 100");
		server.console("eco take Bo 30");
		assertEquals(120.0, stored("Bo").get(1));
		server.console("economy set Bo 5");
		server.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(server.join("Cy"), "/pay Bo 10"));
		assertEquals(15.0, stored("Bo").get(1));
		server.join("Bo");
		server.console("eco give Bo 100");
		assertEquals(15.0, stored("Bo").get(1));
	}
}
