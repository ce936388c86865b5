// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	private final String name, main;
	private final Set<String> commands = new HashSet<>();
	public PluginDescriptionFile(String name, String main) { this.name = name; this.main = main; }
	public PluginDescriptionFile(java.io.InputStream stream) {
		Map<String, Map<String, ?>> yml = new org.yaml.snakeyaml.Yaml().load(stream);
		name = String.valueOf(yml.get("name"));
		main = String.valueOf(yml.get("main"));
		commands.addAll(yml.get("commands").keySet());
	}
	public String getName() { return name; }
	public String getMain() { return main; }
	public Set<String> getCommands() { return commands; }
}
