package net.ralmeza.data.bridge;

import java.nio.file.*;
import net.milkbowl.vault.economy.*;
import net.ralmeza.data.bridge.storage.MysqlSetup;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/** Starts the stand-in server with Vault, more plugins and this plugin from plugin.yml, on cleared tables. */
public class Host {
	static final Path CONFIG = Paths.get("target/server/plugins/DataBridge/config.yml");
	static Server server;
	static PD pd;

	/** edits: a text of config.yml, then what replaces it. */
	static void startOn(String version, String economy, String plugins, String... edits) throws Exception {
		if (server != null) server.shutdown();
		server = Server.start(version + "-R0.1-SNAPSHOT");
		server.getServicesManager().register(Economy.class, new MemoryEconomy(economy), server.addPlugin("Vault"));
		for (String p : plugins.split(" ")) server.addPlugin(p);
		String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
		for (int i = 0; i < edits.length; i += 2) config = config.replace(edits[i], edits[i + 1]);
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, config.getBytes());
		pd = (PD) server.loadPlugin();
		for (String[] table : MysqlSetup.TABLES) pd.getMysqlSetup().update("DELETE FROM " + table[0]);
	}

	static void start(String... edits) throws Exception {
		startOn("1.18.2", "Eco", "", edits);
	}

	static Player join(String name, int level) {
		Player p = server.join(name);
		p.setLevel(level);
		return p;
	}

	static String say(Player p, String line) {
		p.chat(line);
		return p.messages.get(p.messages.size() - 1);
	}

	static Object get(String column, String table, String name) {
		Object[] row = pd.getMysqlSetup().query("SELECT " + column + " FROM " + table + " WHERE player_name = ?", name);
		return row == null ? null : row[0];
	}

	static Object level(String name) {
		return get("exp_lvl", "mpdb_experience", name);
	}

	static Object money(String name) {
		return get("money", "mpdb_economy", name);
	}
}
