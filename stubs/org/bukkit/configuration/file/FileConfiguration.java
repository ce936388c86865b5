// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

public class FileConfiguration {
	private Object root;
	public FileConfiguration(File file) {
		try (Reader in = new FileReader(file)) {
			root = new org.yaml.snakeyaml.Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}
	/**
	 * A missing path gives the text "null" here; Bukkit gives null.
	 */
	public String getString(String path) { return String.valueOf(get(path)); }
	public int getInt(String path) { return (Integer) get(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
