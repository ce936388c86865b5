// Stand-in for the Bukkit server; main is the host: join NAME, quit NAME, stop, or a console command.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.milkbowl.vault.economy.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final String version;
	final World world = new World("world");
	final List<Player> online = new CopyOnWriteArrayList<>();
	final Map<String, Player> known = new HashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	JavaPlugin plugin;
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println(message); }
		public boolean hasPermission(String permission) { return true; }
	};

	private Server(String version) { this.version = version; }
	public static Server start(String bukkitVersion) { return Bukkit.server = new Server(bukkitVersion); }
	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Returns the same Player object for a name, looked up case-insensitively, so in-memory state
	 * survives quit and rejoin. Bukkit creates a new Player on each login.
	 */
	public Player getOfflinePlayer(String name) { return known.computeIfAbsent(name.toLowerCase(), n -> new Player(name, this)); }

	public Plugin addPlugin(String name) {
		Plugin p = new Plugin() {
			public String getName() { return name; }
			public boolean isEnabled() { return true; }
		};
		pluginManager.addPlugin(p);
		return p;
	}

	public JavaPlugin loadPlugin() throws Exception {
		PluginDescriptionFile d = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(d.getMain()).newInstance();
		plugin.init(this, d, new File("target/server/plugins/" + d.getName()));
		for (Object name : d.getCommands().keySet()) commands.put((String) name, new Command());
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name) {
		Player p = getOfflinePlayer(name);
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		pluginManager.callEvent(login);
		if (login.getKickMessage() != null) {
			p.sendMessage(login.getKickMessage());
		} else {
			online.add(p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		}
		return p;
	}

	public void quit(Player p) {
		if (p.isOnline()) pluginManager.callEvent(new PlayerQuitEvent(p));
		online.remove(p);
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		Command c = commands.get(w[0].toLowerCase());
		return c != null && c.getExecutor().onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	public void console(String line) {
		ServerCommandEvent e = new ServerCommandEvent(line);
		pluginManager.callEvent(e);
		// Dispatches the original line even if a listener changed the event's command, unlike
		// Bukkit, which runs the event's command.
		if (!e.isCancelled()) dispatchCommand(console, line);
	}

	public void shutdown() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server s = start(args.length > 0 ? args[0] : "1.18.2-R0.1-SNAPSHOT");
		s.servicesManager.register(Economy.class, new MemoryEconomy("MemoryEconomy"), s.addPlugin("Vault"));
		s.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] w = line.split(" ");
			if (w[0].equals("join")) s.join(w[1]);
			else if (w[0].equals("quit")) s.quit(s.getOfflinePlayer(w[1]));
			else s.console(line);
		}
		s.shutdown();
	}
}
