// Stand-in for Bukkit.
package org.bukkit.util.io;

import java.io.*;

/**
 * Plain Java serialization; Bukkit also wraps ConfigurationSerializable objects.
 */
public class BukkitObjectOutputStream extends ObjectOutputStream {
	public BukkitObjectOutputStream(OutputStream out) throws IOException { super(out); }
}
