// Stand-in for Bukkit's object output stream: plain Java serialization.
package org.bukkit.util.io;

import java.io.*;

public class BukkitObjectOutputStream extends ObjectOutputStream {
	public BukkitObjectOutputStream(OutputStream out) throws IOException { super(out); }
}
