/*
 * Turns any object into Base64 text through Bukkit's object streams and back again. The Version_*
 * classes inherit both methods.
 */
package net.ralmeza.data.bridge.utils;

import java.io.*;
import java.util.Base64;
import org.bukkit.util.io.*;

public class ItemStackSerializer {

	public String toBase64(Object data) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
			out.writeObject(data);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// The buffer is read only after try-with-resources has closed the stream, so every written
		// byte has been flushed by then.
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	public Object fromBase64(String data) {
		// Invalid Base64 makes the decoder throw IllegalArgumentException before the stream opens;
		// the catch below does not handle it.
		try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
