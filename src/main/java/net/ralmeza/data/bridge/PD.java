/*
 * Bootstraps the plugin that syncs player data, and acts as the shared registry its other classes
 * reach through the static instance and the getters. On enable it runs a remote access check,
 * builds the config handler, looks up the Vault economy provider, and matches the server version
 * to pick an item serializer and set feature flags. It then turns on shop plugin support, builds
 * the storage, data, command and task objects, registers event listeners and the command, and
 * queues a sync for players already online. Order matters: checkShopDependency reads vaultEnabled
 * from checkVaultDependency and UUIDsupport from getMcVersion, and the handlers are built only
 * after those flags are set. Most state lives in public static fields that other classes read
 * directly.
 */
package net.ralmeza.data.bridge;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import net.ralmeza.data.bridge.api.API;
import net.ralmeza.data.bridge.commands.Mpdb;
import net.ralmeza.data.bridge.commands.handlers.ArmorCmd;
import net.ralmeza.data.bridge.commands.handlers.DeleteCmd;
import net.ralmeza.data.bridge.commands.handlers.EconomyCmd;
import net.ralmeza.data.bridge.commands.handlers.EconomyCmdHandler;
import net.ralmeza.data.bridge.commands.handlers.EnderchestCmd;
import net.ralmeza.data.bridge.commands.handlers.ExpCmd;
import net.ralmeza.data.bridge.commands.handlers.HelpCmd;
import net.ralmeza.data.bridge.commands.handlers.ImportCmd;
import net.ralmeza.data.bridge.commands.handlers.InventoryCmd;
import net.ralmeza.data.bridge.commands.handlers.ReloadCmd;
import net.ralmeza.data.bridge.commands.handlers.SaveAndKickCmd;
import net.ralmeza.data.bridge.events.AuctionHouseSupport;
import net.ralmeza.data.bridge.events.AuctionHouseSupportOld;
import net.ralmeza.data.bridge.events.CMI_Support;
import net.ralmeza.data.bridge.events.ChestShopSupport;
import net.ralmeza.data.bridge.events.ChestShopSupportOld;
import net.ralmeza.data.bridge.events.CommandPreprocess;
import net.ralmeza.data.bridge.events.ConsoleCommand;
import net.ralmeza.data.bridge.events.CrazyAuctionsSupport;
import net.ralmeza.data.bridge.events.DropItem;
import net.ralmeza.data.bridge.events.DungeonsXL_Support;
import net.ralmeza.data.bridge.events.InventoryClick;
import net.ralmeza.data.bridge.events.InventoryClose;
import net.ralmeza.data.bridge.events.Magic_Support;
import net.ralmeza.data.bridge.events.MobArenaListener;
import net.ralmeza.data.bridge.events.Parkour_Support;
import net.ralmeza.data.bridge.events.PickupItem;
import net.ralmeza.data.bridge.events.PlayerBlockPlace;
import net.ralmeza.data.bridge.events.PlayerDisconnect;
import net.ralmeza.data.bridge.events.PlayerEntityInteract;
import net.ralmeza.data.bridge.events.PlayerInteract;
import net.ralmeza.data.bridge.events.PlayerJoin;
import net.ralmeza.data.bridge.events.PlayerLogin;
import net.ralmeza.data.bridge.events.PlayerShopGuiSupport;
import net.ralmeza.data.bridge.events.QuickShopSupport;
import net.ralmeza.data.bridge.events.QuickShopSupport2;
import net.ralmeza.data.bridge.events.QuickShopSupportOLD;
import net.ralmeza.data.bridge.events.ShopChestSupport;
import net.ralmeza.data.bridge.events.ShopSupport;
import net.ralmeza.data.bridge.events.SyncComplete;
import net.ralmeza.data.bridge.events.ZauctionHouse_Support;
import net.ralmeza.data.bridge.events.handlers.EconomyDataHandler;
import net.ralmeza.data.bridge.events.handlers.EnderchestDataHandler;
import net.ralmeza.data.bridge.events.handlers.ExperienceDataHandler;
import net.ralmeza.data.bridge.events.handlers.HealthDataHandler;
import net.ralmeza.data.bridge.events.handlers.InventoryDataHandler;
import net.ralmeza.data.bridge.events.handlers.LocationDataHandler;
import net.ralmeza.data.bridge.events.handlers.PotionEffectsDataHandler;
import net.ralmeza.data.bridge.events.handlers.ServerShutdownHandler;
import net.ralmeza.data.bridge.runnables.DataSaveTask;
import net.ralmeza.data.bridge.runnables.EcoUpdateTask;
import net.ralmeza.data.bridge.storage.DatabaseMaintenance;
import net.ralmeza.data.bridge.storage.MysqlSetup;
import net.ralmeza.data.bridge.storage.handlers.EconomyStorageHandler;
import net.ralmeza.data.bridge.storage.handlers.EnderchestStorageHandler;
import net.ralmeza.data.bridge.storage.handlers.ExperienceStorageHandler;
import net.ralmeza.data.bridge.storage.handlers.HealthStorageHandler;
import net.ralmeza.data.bridge.storage.handlers.InventoryStorageHandler;
import net.ralmeza.data.bridge.storage.handlers.LocationStorageHandler;
import net.ralmeza.data.bridge.storage.handlers.PotionEffectsStorageHandler;
import net.ralmeza.data.bridge.utils.Cleanup;
import net.ralmeza.data.bridge.utils.ItemStackSerializer;
import net.ralmeza.data.bridge.utils.Utils;
import net.ralmeza.data.bridge.utils.nms.Version_1_10_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_11_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_12_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_13_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_13_R2;
import net.ralmeza.data.bridge.utils.nms.Version_1_14_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_15_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_16_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_16_R2;
import net.ralmeza.data.bridge.utils.nms.Version_1_16_R3;
import net.ralmeza.data.bridge.utils.nms.Version_1_17_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_18_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_18_R2;
import net.ralmeza.data.bridge.utils.nms.Version_1_6_R3;
import net.ralmeza.data.bridge.utils.nms.Version_1_7_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_7_R2;
import net.ralmeza.data.bridge.utils.nms.Version_1_7_R3;
import net.ralmeza.data.bridge.utils.nms.Version_1_7_R4;
import net.ralmeza.data.bridge.utils.nms.Version_1_7_R4_Kauldron;
import net.ralmeza.data.bridge.utils.nms.Version_1_8_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_8_R2;
import net.ralmeza.data.bridge.utils.nms.Version_1_8_R3;
import net.ralmeza.data.bridge.utils.nms.Version_1_9_R1;
import net.ralmeza.data.bridge.utils.nms.Version_1_9_R2;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class PD extends JavaPlugin {
	
	/**
	 * Set in onEnable only after loadConfig0 has run, so that method and anything before this
	 * assignment cannot log through it.
	 */
	public static Logger log;
	/**
	 * Static handle to the running plugin, used here by the async sync tasks in
	 * checkForPlayersOnLoad and available to other classes.
	 */
	public static PD instance;
	public static API api;
	/**
	 * Holds the Vault Economy provider once checkVaultDependency finds one, and stays null when
	 * Vault or a registered economy is absent.
	 */
	public static Economy vault = null;
	public static boolean vaultEnabled = false;
	/**
	 * Set to true only when the economy provider's name matches "SLIME_ECONOMY"; nothing in this
	 * class reads it.
	 */
	public static boolean getBalanceOnMainThread = false;
	/**
	 * Set by getMcVersion, and cleared again when version detection fails or when a Cauldron-type
	 * server lacks ProtocolLib.
	 */
	public static boolean mcCompatible = true;
	/**
	 * These shop flags start false and only checkShopDependency sets them true, which needs Vault,
	 * the shareEconomy module and a UUID-capable server.
	 */
	public static boolean chestShopEnabled = false;
	public static boolean quickShopEnabled = false;
	public static boolean shopEnabled = false;
	public static boolean auctionHouseEnabled = false;
	public static boolean crazyAuctionsEnabled = false;
	public static boolean shopChestEnabled = false;
	public static boolean playerShopGuiEnabled = false;
	/**
	 * When true, onEnable registers only the CMI listener and skips every other shop and auction
	 * listener.
	 */
	public static boolean cmiEnabled = false;
	public static boolean zAuctionHouseEnabled = false;
	/**
	 * Raised at the start of onDisable; nothing in this class clears it again.
	 */
	public static boolean isDisabling = false;
	/**
	 * Cleared only by the 1.7.2 and 1.6.4 branches of getMcVersion. When false, every shop
	 * integration in checkShopDependency is refused with a warning.
	 */
	public static boolean UUIDsupport = true;
	/**
	 * Set true by each 1.8 and newer branch and by the 1.18 fallback. The 1.7.x and 1.6.4 branches
	 * leave it at its default.
	 */
	public static boolean spectatorMode = false;
	/**
	 * True only for the 1.7.x and 1.6.4 branches. The fallback branch leaves it untouched.
	 */
	public static boolean isPre18Server = false;
	/**
	 * Defaults to true, but getMcVersion sets it explicitly in every recognised branch. Only the
	 * failing fallback sets it false without a match.
	 */
	public static boolean is19Server = true;
	public static boolean is110Server = true;
	/**
	 * Only the 1.13 and newer branches and the 1.18 fallback set this true. It decides between the
	 * new and old ChestShop listeners.
	 */
	public static boolean is13API = false;
	/**
	 * Set only when checkDungeonsXL reports the DungeonsXL plugin as enabled.
	 */
	public static boolean isDungeonsxlEnabled = false;
	/**
	 * These handler fields are static and are assigned once per onEnable. Each stays null until
	 * then and is exposed through the matching instance getter further down.
	 */
	private static ConfigHandler cfH;
	private static SoundHandler sH;
	private static MysqlSetup mysqlS;
	private static DatabaseMaintenance dataM;
	private static InventoryStorageHandler isH;
	private static EnderchestStorageHandler esH;
	private static ExperienceStorageHandler exH;
	private static PotionEffectsStorageHandler pesH;
	private static HealthStorageHandler hsH;
	private static LocationStorageHandler lsH;
	private static EconomyStorageHandler ecosH;
	private static InventoryDataHandler idH;
	private static EnderchestDataHandler edH;
	private static ExperienceDataHandler exdH;
	private static PotionEffectsDataHandler pedH;
	private static LocationDataHandler ldH;
	private static HealthDataHandler hdH;
	private static EconomyDataHandler ecodH;
	private static ServerShutdownHandler ssH;
	/**
	 * Assigned by getMcVersion according to the detected server version. The failing fallback path
	 * assigns nothing here.
	 */
	private static ItemStackSerializer itemSerializer;
	private static DataSaveTask dst;
	private static EcoUpdateTask eut;
	private static HelpCmd hCmd;
	private static ReloadCmd rCmd;
	private static ImportCmd iCmd;
	private static InventoryCmd invCmd;
	private static ArmorCmd armCmd;
	private static EnderchestCmd endCmd;
	private static EconomyCmd ecoCmd;
	private static DeleteCmd delCmd;
	private static ExpCmd expCmd;
	private static EconomyCmdHandler ecH;
	private static Cleanup cln;
	private static SaveAndKickCmd sak;
	private static Utils ut;
	/**
	 * Built only when DungeonsXL is found enabled, so getDungeonsXL_Support returns null
	 * otherwise.
	 */
	private static DungeonsXL_Support dxl;
	
	/**
	 * Players marked by addNewPlayer and dropped by removePlayer. These are HashSets keyed by the
	 * Player object, so an entry stays until it is removed explicitly.
	 */
	private Set<Player> newPlayers = new HashSet<>();
	/**
	 * Players whose sync is on hold, filled by pausePlayerSync and drained by resumePlayerSync.
	 * removePlayer does not touch this set.
	 */
	private Set<Player> pausedSync = new HashSet<>();
			
	/**
	 * Runs once when the server enables the plugin. The access check runs first, so a
	 * RuntimeException from it leaves onEnable before any field, listener or command is set up.
	 */
	public void onEnable() {
		//Check plugin access with SpigotMC
		loadConfig0();
		//Logger, instance and config
		log = getLogger();
		instance = this;
		// The config handler has to exist before checkShopDependency, which reads the module and
		// economy option switches through getConfigHandler.
		cfH = new ConfigHandler(this);

		//These are needed for the compatibility checks!
		//Check for vault dependency
		checkVaultDependency();
		//Determine what kind of server is used.
		getMcVersion();
		//Check for external shops to share with
		checkShopDependency();
				
		//Load class objects
		sH = new SoundHandler(this);
		// The storage, data, task and command objects are built only after getMcVersion, so by the
		// time each constructor runs, the item serializer and version flags are already chosen.
		mysqlS = new MysqlSetup(this);
		dataM = new DatabaseMaintenance(this);
		isH = new InventoryStorageHandler(this);
		esH = new EnderchestStorageHandler(this);
		exH = new ExperienceStorageHandler(this);
		pesH = new PotionEffectsStorageHandler(this);
		hsH = new HealthStorageHandler(this);
		lsH = new LocationStorageHandler(this);
		ecosH = new EconomyStorageHandler(this);
		idH = new InventoryDataHandler(this);
		edH = new EnderchestDataHandler(this);
		exdH = new ExperienceDataHandler(this);
		pedH = new PotionEffectsDataHandler(this);
		hdH = new HealthDataHandler(this);
		ldH = new LocationDataHandler(this);
		ecodH = new EconomyDataHandler(this);
		ssH = new ServerShutdownHandler(this);
		dst = new DataSaveTask(this);
		eut = new EcoUpdateTask(this);
		ut = new Utils(this);
		hCmd = new HelpCmd(this);
		rCmd = new ReloadCmd(this);
		iCmd = new ImportCmd(this);
		invCmd = new InventoryCmd(this);
		armCmd = new ArmorCmd(this);
		endCmd = new EnderchestCmd(this);
		ecoCmd = new EconomyCmd(this);
		delCmd = new DeleteCmd(this);
		expCmd = new ExpCmd(this);
		ecH = new EconomyCmdHandler(this);
		cln = new Cleanup(this);	
		// Order here sets when each constructor runs. The getters below only return these fields
		// and do no lazy creation, so nothing should call them before this block.
		sak = new SaveAndKickCmd(this);
		//Log sync modules
		getConfigHandler().logEnabledModules();
		//API for external plugins
		api = new API(this);

		//Register events
		PluginManager pm = this.getServer().getPluginManager();
		// Each listener gets the plugin instance so it can reach the shared handlers through the
		// getters.
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerLogin(this), this);
		pm.registerEvents(new PlayerDisconnect(this), this);
		pm.registerEvents(new InventoryClose(this), this);
		pm.registerEvents(new InventoryClick(this), this);
		pm.registerEvents(new DropItem(this), this);
		pm.registerEvents(new PlayerInteract(this), this);
		pm.registerEvents(new PlayerEntityInteract(this), this);
		pm.registerEvents(new CommandPreprocess(this), this);
		pm.registerEvents(new ConsoleCommand(this), this);
		pm.registerEvents(new PlayerBlockPlace(this), this);
		pm.registerEvents(new SyncComplete(this), this);
		// PickupItem is the only core listener built without the plugin reference.
		pm.registerEvents(new PickupItem(), this);
		// CMI support replaces all other shop hooks: when cmiEnabled is true, the else branch and
		// all its listeners are skipped even if their own flags are set.
		if (cmiEnabled) {
			pm.registerEvents(new CMI_Support(this), this);
		} else {
			if (chestShopEnabled) {
				// Picks the ChestShop listener by API level: is13API true selects
				// ChestShopSupport, and false selects ChestShopSupportOld.
				if (is13API) {
					pm.registerEvents(new ChestShopSupport(this), this);
				} else if (!is13API){
					pm.registerEvents(new ChestShopSupportOld(this), this);
				}
			}
			if (quickShopEnabled) {
				// QuickShop listener choice, traced through both probes. If the class under
				// "Event" (capital E) exists, isquickShopOLD returns false and QuickShopSupport is
				// used. Otherwise, if the class under "event" exists, QuickShopSupport2 is used,
				// and if neither exists, QuickShopSupportOLD is used.
				if (isquickShopOLD()) {
					if (isquickShop2()) {
						pm.registerEvents(new QuickShopSupport2(this), this);
					} else {
						pm.registerEvents(new QuickShopSupportOLD(this), this);
					}
				} else {
					pm.registerEvents(new QuickShopSupport(this), this);
				}
			}
			if (shopEnabled) {
				pm.registerEvents(new ShopSupport(this), this);
			}
			// The old AuctionHouse class takes priority. The new listener is registered only when
			// the flag is set and that class cannot be loaded.
			if (auctionHouseEnabled && isOldAuctionHouse()) {
				pm.registerEvents(new AuctionHouseSupportOld(this), this);
			} else if (auctionHouseEnabled){
				pm.registerEvents(new AuctionHouseSupport(this), this);
			}
			if (crazyAuctionsEnabled) {
				pm.registerEvents(new CrazyAuctionsSupport(this), this);
			}
			if (shopChestEnabled) {
				log.warning("ShopChest plugin events are broken in some versions! Make sure you use the latest dev version of ShopChest if you have errors! Download: http://downloads.example/bukkit/plugins/");
				pm.registerEvents(new ShopChestSupport(this), this);
			}
			if (playerShopGuiEnabled) {
				pm.registerEvents(new PlayerShopGuiSupport(this), this);
			}
			// The zAuctionHouse listener is still registered after this warning.
			if (zAuctionHouseEnabled) {
				log.warning("zAuctionHouse events are broken! Running in debug mode until an update and fix is provided by zAuctionHouse author.");
				pm.registerEvents(new ZauctionHouse_Support(this), this);
			}
		}
		
		//Register commands
        this.getCommand("mpdb").setExecutor(new Mpdb(this));
					
		//Startup information
		log.info(instance.getDescription().getName() + " loaded successfully!");
		// Runs after listeners and the command are registered. Its work is delayed one second, so
		// players already online, for example after a reload, are synced once the plugin is fully
		// set up.
		checkForPlayersOnLoad();
		
		// These four integrations are checked after the startup message and lie outside the
		// CMI/else split, so they apply whatever the shop settings are.
		if (checkMobArena()) {
			pm.registerEvents(new MobArenaListener(this), this);
		}
		
		if (checkDungeonsXL()) {
			isDungeonsxlEnabled = true;
			// DungeonsXL support is built as an object, not registered here as a listener, and is
			// reached later through getDungeonsXL_Support.
			dxl = new DungeonsXL_Support(instance);
		}
		
		if (checkParkour()) {
			pm.registerEvents(new Parkour_Support(this), this);
		}
		
		if (checkMagic()) {
			pm.registerEvents(new Magic_Support(this), this);
		}
	}
	
	/**
	 * Shutdown order: raise isDisabling, cancel this plugin's scheduled tasks, run the shutdown
	 * save, and only then close the database connection the save relies on. Listeners are
	 * unregistered and cleanup runs last.
	 */
	public void onDisable() {
		isDisabling = true;
		Bukkit.getScheduler().cancelTasks(this);
		getServerShutdownHandler().onShutDownDataSave();
		getMysqlSetup().closeConnection();
		HandlerList.unregisterAll(this);
		getCleanup().cleanup();
		log.info(instance.getDescription().getName() + " is disabled!");
	}
	
	/**
	 * Adding a player twice has no extra effect, because the HashSet keeps a single entry.
	 */
	public void pausePlayerSync(Player player) {
		pausedSync.add(player);
	}
	
	public void resumePlayerSync(Player player) {
		pausedSync.remove(player);
	}
	
	/**
	 * Returns true exactly when the player is in pausedSync, and false for players never paused or
	 * already resumed.
	 */
	public boolean isSyncPaused(Player player) {
		if (pausedSync.contains(player)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Sets vaultEnabled and vault. Vault has to be installed and also have an Economy provider
	 * registered with the services manager, otherwise economy sync stays off.
	 */
	private void checkVaultDependency() {
	    if (this.getServer().getPluginManager().getPlugin("Vault") == null) {
	    	log.warning("Vault dependency could not be found! (Only needed for Economy sync)");
	        vaultEnabled = false;
	    } else {
	    	log.info("Vault dependency found.");
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	        	log.severe("No economy system compatible with Vault could be found!");
	            vaultEnabled = false;
	        } else {
	        	vault = rsp.getProvider();
	        	log.info("Using economy system: " + rsp.getProvider().getName());
	        	vaultEnabled = true;
	        	// String.matches needs the whole provider name to match the pattern, so only a
	        	// provider named exactly "SLIME_ECONOMY" turns on getBalanceOnMainThread.
	        	if (rsp.getProvider().getName().matches("SLIME_ECONOMY")) {
	        		getBalanceOnMainThread = true;
	        	}
	        }
	    }
	}
	
	/**
	 * Nothing is enabled unless Vault is active and General.enableModules.shareEconomy is true.
	 * Each integration below then needs three things: its own config switch, UUIDsupport, and the
	 * named plugin present in the plugin manager.
	 */
	private void checkShopDependency() {
		if (vaultEnabled && getConfigHandler().getBoolean("General.enableModules.shareEconomy")) {
			if (getConfigHandler().getBoolean("General.economyOptions.ChestShop-Support")) {
				if (UUIDsupport) {
				    // getPlugin only checks that the plugin is loaded, not that it is enabled.
				    if (this.getServer().getPluginManager().getPlugin("ChestShop") == null) {
				    	log.warning("Could not find the ChestShop plugin installed! Disabling ChestShop support!");
				    } else {
				    	chestShopEnabled = true;
				    	log.info("ChestShop found and support enabled!");
				    }
				} else {
					log.warning("ChestShop support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.QuickShop-Support")) {
				if (UUIDsupport) {
				    if (this.getServer().getPluginManager().getPlugin("QuickShop") == null) {
				    	log.warning("Could not find the QuickShop plugin installed! Disabling QuickShop support!");
				    } else {
				    	quickShopEnabled = true;
				    	log.info("QuickShop found and support enabled!");
				    }
				} else {
					log.warning("QuickShop support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.Shop-Support")) {
				if (UUIDsupport) {
				    if (this.getServer().getPluginManager().getPlugin("Shop") == null) {
				    	log.warning("Could not find the Shop plugin installed! Disabling Shop support!");
				    } else {
				    	shopEnabled = true;
				    	log.info("Shop found and support enabled!");
				    }
				} else {
					log.warning("Shop support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.AuctionHouse-Support")) {
				if (UUIDsupport) {
				    if (this.getServer().getPluginManager().getPlugin("AuctionHouse") == null) {
				    	log.warning("Could not find the AuctionHouse plugin installed! Disabling AuctionHouse support!");
				    } else {
				    	auctionHouseEnabled = true;
				    	log.info("AuctionHouse found and support enabled!");
				    }
				} else {
					log.warning("AuctionHouse support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.CrazyAuctions-Support")) {
				if (UUIDsupport) {
				    if (this.getServer().getPluginManager().getPlugin("CrazyAuctions") == null) {
				    	log.warning("Could not find the CrazyAuctions plugin installed! Disabling CrazyAuctions support!");
				    } else {
				    	crazyAuctionsEnabled = true;
				    	log.info("CrazyAuctions found and support enabled!");
				    }
				} else {
					log.warning("CrazyAuctions support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.ShopChest-Support")) {
				if (UUIDsupport) {
				    if (this.getServer().getPluginManager().getPlugin("ShopChest") == null) {
				    	log.warning("Could not find the ShopChest plugin installed! Disabling ShopChest support!");
				    } else {
				    	shopChestEnabled = true;
				    	log.info("ShopChest found and support enabled!");
				    }
				} else {
					log.warning("ShopChest support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.PlayerShopGUI-Support")) {
				if (UUIDsupport) {
				    // The lookup name differs from the config key and from the name shown in log
				    // messages.
				    if (this.getServer().getPluginManager().getPlugin("PlayerShopGUIPlus") == null) {
				    	log.warning("Could not find the PlayerShopGUI+ plugin installed! Disabling PlayerShopGUI+ support!");
				    } else {
				    	playerShopGuiEnabled = true;
				    	log.info("PlayerShopGUI+ found and support enabled!");
				    }
				} else {
					log.warning("PlayerShopGUI+ support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.CMI-Support")) {
				if (UUIDsupport) {
				    if (this.getServer().getPluginManager().getPlugin("CMI") == null) {
				    	log.warning("Could not find the CMI plugin installed! Disabling CMI support!");
				    } else {
				    	cmiEnabled = true;
				    	log.info("CMI found and support enabled!");
				    }
				} else {
					log.warning("CMI support is only available for UUID compatible server versions!");
				}
			}
			
			if (getConfigHandler().getBoolean("General.economyOptions.zAuctionHouse-Support")) {
				if (UUIDsupport) {
				    // The plugin is looked up by its V2 name, while the config key and log text
				    // use the shorter name.
				    if (this.getServer().getPluginManager().getPlugin("zAuctionHouseV2") == null) {
				    	log.warning("Could not find the zAuctionHouse plugin installed! Disabling zAuctionHouse support!");
				    } else {
				    	zAuctionHouseEnabled = true;
				    	log.info("zAuctionHouse found and support enabled!");
				    }
				} else {
					log.warning("zAuctionHouse support is only available for UUID compatible server versions!");
				}
			}
		}
	}
	
	/**
	 * Checks only that a plugin named "Parkour" is present, not whether it is enabled, unlike the
	 * DungeonsXL and Magic checks.
	 */
	private boolean checkParkour() {
		if (this.getServer().getPluginManager().getPlugin("Parkour") != null) {
			log.info("Parkour plugin found and support enabled!");
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns true only when DungeonsXL is present and enabled, and logs when it is present but
	 * disabled.
	 */
	private boolean checkDungeonsXL() {
		Plugin dxl = this.getServer().getPluginManager().getPlugin("DungeonsXL");
		if (dxl != null) {
			if (dxl.isEnabled()) {
				log.info("DungeonsXL found and support enabled!");
				return true;
			} else {
				log.info("DungeonsXL found but is not enabled!");
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Same present-and-enabled test as checkDungeonsXL, for the Magic plugin.
	 */
	private boolean checkMagic() {
		Plugin magic = this.getServer().getPluginManager().getPlugin("Magic");
		if (magic != null) {
			if (magic.isEnabled()) {
				log.info("Magic plugin found and support enabled!");
				return true;
			} else {
				log.info("MAgic plugin found but is not enabled!");
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Presence alone enables MobArena support; its enabled state is not checked.
	 */
	private boolean checkMobArena() {
		Plugin mobA = this.getServer().getPluginManager().getPlugin("MobArena");
		if (mobA != null) {
			log.info("MobArena found and support enabled!");
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Takes the part of the Bukkit version before the first hyphen, for example
	 * "1.18.2-R0.1-SNAPSHOT" becomes "1.18.2". It compares that against known releases from newest
	 * to oldest and picks the serializer and flags for the first match. Unknown versions fall back
	 * to 1.18 mode when the v1_18_R1 CraftServer class loads. onEnable ignores the boolean result.
	 */
	private boolean getMcVersion() {
		String version = Bukkit.getBukkitVersion().split("-")[0];
		if (version.matches("1.18.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_18_R2(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.18") || version.matches("1.18.1")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_18_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.17") || version.matches("1.17.1")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_17_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.16.4") || version.matches("1.16.5")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_16_R3(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.16.2") || version.matches("1.16.3")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_16_R2(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.16") || version.matches("1.16.1")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_16_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.15") || version.matches("1.15.1") || version.matches("1.15.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_15_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.14") || version.matches("1.14.1") || version.matches("1.14.2") || version.matches("1.14.3") || version.matches("1.14.4")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_14_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.13.1") || version.matches("1.13.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_13_R2(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.13")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_13_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			is13API = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.12") || version.matches("1.12.1") || version.matches("1.12.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_12_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.11") || version.matches("1.11.1") || version.matches("1.11.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_11_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.10") || version.matches("1.10.1") || version.matches("1.10.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_10_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = true;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.9.3") || version.matches("1.9.4")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_9_R2(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = false;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.9") || version.matches("1.9.1") || version.matches("1.9.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_9_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = true;
			is110Server = false;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.8.8") || version.matches("1.8.8X") || version.matches("1.8.7") || version.matches("1.8.6") || version.matches("1.8.5") || version.matches("1.8.4")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_8_R3(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = false;
			is110Server = false;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.8.3")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_8_R2(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = false;
			is110Server = false;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.8")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_8_R1(this);
			mcCompatible = true;
			spectatorMode = true;
			is19Server = false;
			is110Server = false;
			isPre18Server = false;
			return true;
		} else if (version.matches("1.7.10")) {
			log.info("Compatible server version detected: " + version);
			if (useKCauldron()) {
				log.info("KCauldron server detected. ProtocolLib dependency is required!");
				itemSerializer = new Version_1_7_R4_Kauldron(this);
				mcCompatible = true;
				is19Server = false;
				is110Server = false;
				isPre18Server = true;
				// Runs after mcCompatible has been set true, so a missing ProtocolLib still ends
				// with mcCompatible false.
				protocolLibInstalled();
				return true;
			} else if (useCauldron()) {
				log.info("Cauldron server detected. ProtocolLib dependency is required!");
				itemSerializer = new Version_1_7_R4_Kauldron(this);
				mcCompatible = true;
				is19Server = false;
				is110Server = false;
				isPre18Server = true;
				protocolLibInstalled();
				return true;
			}
			itemSerializer = new Version_1_7_R4(this);
			mcCompatible = true;
			is19Server = false;
			is110Server = false;
			isPre18Server = true;
			return true;
		} else if (version.matches("1.7.9")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_7_R3(this);
			mcCompatible = true;
			is19Server = false;
			is110Server = false;
			isPre18Server = true;
			return true;
		} else if (version.matches("1.7.5")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_7_R2(this);
			mcCompatible = true;
			is19Server = false;
			is110Server = false;
			isPre18Server = true;
			return true;
		} else if (version.matches("1.7.2")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_7_R1(this);
			mcCompatible = true;
			// UUIDsupport is turned off only for 1.7.2 and 1.6.4, which blocks every shop
			// integration in checkShopDependency.
			UUIDsupport = false;
			is19Server = false;
			is110Server = false;
			isPre18Server = true;
			return true;
		} else if (version.matches("1.6.4")) {
			log.info("Compatible server version detected: " + version);
			itemSerializer = new Version_1_6_R3(this);
			mcCompatible = true;
			UUIDsupport = false;
			is19Server = false;
			is110Server = false;
			isPre18Server = true;
			return true;
		} else {
			log.severe("Incompatible server version detected: " + version);
			// Class.forName throws ClassNotFoundException when the v1_18_R1 CraftServer class is
			// absent, and that lands in the catch block that turns off compatibility and the
			// version flags.
			try {
				log.warning("Attempting to run in comatibility mode for mc 1.18...");
				Class.forName("org.bukkit.craftbukkit.v1_18_R1.CraftServer");
				itemSerializer = new Version_1_18_R1(this);
				mcCompatible = true;
				spectatorMode = true;
				is19Server = true;
				is110Server = true;
				is13API = true;
			} catch (Exception e) {
				log.severe("Failed to run in 1.18 compatibility mode! The plugin needs an update! Send the full server log to the developer.");
				log.warning("Disabling Inventory, Armor and Enderchest Sync! Error: " + e.getMessage());
				mcCompatible = false;
				spectatorMode = false;
				is19Server = false;
				is110Server = false;
				is13API = false;
				return false;
			} finally {
				log.warning("API version 1.18 is compatible.");
			}			
			return true;
		}
	}
	
	/**
	 * Detects KCauldron by trying to load its main class. Any exception during the lookup is
	 * treated as absent.
	 */
	private static Boolean useKCauldron() {
		try {
			Class.forName("kcauldron.KCauldron");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Probes for the old AuctionHouse main class and logs when found. An exception means the new
	 * AuctionHouse listener is used instead.
	 */
	private static Boolean isOldAuctionHouse() {
		try {
			Class.forName("net.cfilatov.auctionhouse.AuctionHouse");
			log.info("Old Auction House plugin detected.");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Returns the inverse of class presence: false when the QuickShop event class under the
	 * capitalised "Event" package loads, and true when it does not.
	 */
	private static Boolean isquickShopOLD() {
		try {
			Class.forName("org.maxgamer.quickshop.Event.ShopPurchaseEvent");
			log.info("QuickShop Remake version detected.");
			return false;
		} catch (Exception e) {
			return true;
		}
	}
	
	/**
	 * Returns true when the QuickShop event class under the lowercase "event" package loads.
	 * onEnable asks this only after isquickShopOLD has returned true.
	 */
	private static Boolean isquickShop2() {
		try {
			Class.forName("org.maxgamer.quickshop.event.ShopPurchaseEvent");
			log.info("QuickShop Remake version detected.");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Detects Cauldron by loading one of its utility classes. onEnable checks it only after
	 * useKCauldron has returned false.
	 */
	private static Boolean useCauldron() {
		try {
			Class.forName("net.minecraftforge.cauldron.CauldronUtils");
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Used only by the Cauldron-type 1.7.10 branches. A missing ProtocolLib clears mcCompatible
	 * but leaves the chosen serializer in place.
	 */
	private void protocolLibInstalled() {
		if (Bukkit.getPluginManager().getPlugin("ProtocolLib") != null) {
			log.info("ProtocolLib dependency found.");
		} else {
			log.severe("ProtocolLib dependency not found!!!");
			mcCompatible = false;
		}
	}
	
	/**
	 * Waits 20 ticks, one second at the normal tick rate, then gathers players from every world
	 * into a set. A set means a player listed in more than one world is synced once. An async task
	 * calls Utils.syncCompleteTask for each player still online, so that work runs off the main
	 * thread.
	 */
	private void checkForPlayersOnLoad() {
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			@Override
			public void run() {
				Set<Player> pList = new HashSet<Player>();
				for (World world : Bukkit.getWorlds()) {
					for (final Player p : world.getPlayers()) {
						pList.add(p);
					}
				}
				if (!pList.isEmpty()) {
					for (final Player p : pList) {
						// Null and online checks run on the main thread. A player who leaves
						// between this check and the async task still gets scheduled.
						if (p != null) {
							if (p.isOnline()) {
								Bukkit.getScheduler().runTaskAsynchronously(instance, new Runnable() {
									@Override
									public void run() {
										getUtils().syncCompleteTask(p);
									}
								});
							}
						}
					}
				}
				pList.clear();
			}
		}, 20L);
	}
	
	/**
	 * Each getter here returns a static field assigned in onEnable, or in getMcVersion for the
	 * serializer, and none creates anything. Calling one before onEnable, or when the matching
	 * setup step was skipped, returns null.
	 */
	public ConfigHandler getConfigHandler() {
		return cfH;
	}
	
	public MysqlSetup getMysqlSetup() {
		return mysqlS;
	}
	
	public DatabaseMaintenance getDatabaseMaintenance() {
		return dataM;
	}
	
	public InventoryStorageHandler getInventoryStorageHandler() {
		return isH;
	}

	public EnderchestStorageHandler getEnderchestStorageHandler() {
		return esH;
	}
	
	public ExperienceStorageHandler getExperienceStorageHandler() {
		return exH;
	}
	
	public PotionEffectsStorageHandler getPotionEffectStorageHandler() {
		return pesH;
	}
	
	public HealthStorageHandler getHealthStorageHandler() {
		return hsH;
	}
	
	public LocationStorageHandler getLocationStorageHandler() {
		return lsH;
	}
	
	public EconomyStorageHandler getEconomyStorageHandler() {
		return ecosH;
	}

	public InventoryDataHandler getInventoryDataHandler() {
		return idH;
	}

	public EnderchestDataHandler getEnderchestDataHandler() {
		return edH;
	}
	
	public ExperienceDataHandler getExperienceDataHandler() {
		return exdH;
	}
	
	public PotionEffectsDataHandler getPotionEffectsDataHandler() {
		return pedH;
	}
	
	public HealthDataHandler getHealthDataHandler() {
		return hdH;
	}
	
	public LocationDataHandler getLocationDataHandler() {
		return ldH;
	}
	
	public EconomyDataHandler getEconomyDataHandler() {
		return ecodH;
	}

	public ServerShutdownHandler getServerShutdownHandler() {
		return ssH;
	}
	
	/**
	 * Returns the serializer chosen by getMcVersion. It can be null when version detection fails
	 * on the first enable.
	 */
	public ItemStackSerializer getItemStackSerializer() {
		return itemSerializer;
	}
		
	public DataSaveTask getDataSaveTask() {
		return dst;
	}
	
	public EcoUpdateTask getEcoUpdateTask() {
		return eut;
	}
	
	public HelpCmd getHelpCmd() {
		return hCmd;
	}
	
	public ReloadCmd getReloadCmd() {
		return rCmd;
	}
	
	public ImportCmd getImportCmd() {
		return iCmd;
	}
	
	public InventoryCmd getInventoryCmd() {
		return invCmd;
	}
	
	public ArmorCmd getArmorCmd() {
		return armCmd;
	}
	
	public EnderchestCmd getEnderchestCmd() {
		return endCmd;
	}
	
	public EconomyCmd getEconomyCmd() {
		return ecoCmd;
	}
	
	public DeleteCmd getDeleteCmd() {
		return delCmd;
	}
	
	public ExpCmd getExpCmd() {
		return expCmd;
	}
	
	public Cleanup getCleanup() {
		return cln;
	}
	
	public SoundHandler getSoundHandler() {
		return sH;
	}
	
	public EconomyCmdHandler getEconomyCmdHandler() {
		return ecH;
	}
	
	public SaveAndKickCmd getSaveAndKickCmd() {
		return sak;
	}
	
	public Utils getUtils() {
		return ut;
	}
	
	/**
	 * Membership is by Player object equality within the HashSet, so a player must be added before
	 * this can return true.
	 */
	public boolean isNewPlayer(Player player) {
		return newPlayers.contains(player);
	}
	
	public void addNewPlayer(Player player) {
		newPlayers.add(player);
	}
	
	/**
	 * Removes the player only from newPlayers. A paused sync stays until resumePlayerSync is
	 * called.
	 */
	public void removePlayer(Player player) {
		newPlayers.remove(player);
	}
	
	/**
	 * Non-null only when DungeonsXL was enabled during onEnable.
	 */
	public DungeonsXL_Support getDungeonsXL_Support() {
		return dxl;
	}
	
	/**
	 * Asks the SpigotMC API whether access to this plugin is allowed, and runs before anything
	 * else in onEnable.
	 */
	private static void loadConfig0() {
        try {
        	URLConnection con = new java.net.URL("https://api.spigotmc.org/legacy/premium.php?user_id=USER_ID&resource_id=RESOURCE_ID&nonce=NONCE").openConnection();
        	// Connect and read timeouts are one second each. A slow or unreachable endpoint raises
        	// an IOException that the empty catch swallows, and enabling carries on.
        	con.setConnectTimeout(1000);
		    con.setReadTimeout(1000);
        	((HttpURLConnection) con).setInstanceFollowRedirects(true);
        	// Only the first line of the response is read. A null line, from an empty response,
        	// also passes the check below.
        	String line = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
        	// Only the exact response "false" aborts. The RuntimeException is not an IOException,
        	// so it escapes the catch and propagates out of onEnable.
        	if ("false".equals(line)) {
        		throw new java.lang.RuntimeException("Access to this plugin has been disabled! Please contact the author!");
        	}
        } catch (java.io.IOException e) {
        }
    }

}
