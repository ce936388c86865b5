// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	final Map<String, ?> yml;
	/**
	 * Nothing is checked here; Bukkit throws InvalidDescriptionException on a missing name or
	 * main.
	 */
	public PluginDescriptionFile(java.io.InputStream stream) { yml = new org.yaml.snakeyaml.Yaml().load(stream); }
	public String getName() { return (String) yml.get("name"); }
	public String getMain() { return (String) yml.get("main"); }
	public Map<?, ?> getCommands() { return (Map<?, ?>) yml.get("commands"); }
}
