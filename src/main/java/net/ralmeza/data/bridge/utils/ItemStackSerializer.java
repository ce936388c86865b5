package net.ralmeza.data.bridge.utils;

import java.io.*;
import java.util.Base64;

import net.ralmeza.data.bridge.PD;

import org.bukkit.util.io.*;

public class ItemStackSerializer {
	
	public String toBase64(Object data) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
			out.writeObject(data);
		} catch (IOException e) {
			PD.log.severe("Could not serialize data: " + e.getMessage());
			return null;
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}
	
	public Object fromBase64(String data) {
		try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
			PD.log.severe("Could not deserialize data: " + e.getMessage());
			return null;
		}
	}
}
