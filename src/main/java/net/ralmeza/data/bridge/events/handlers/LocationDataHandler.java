/*
 * Loads and saves a player's world name, coordinates, yaw and pitch when the shareLocation module
 * is on.
 */
package net.ralmeza.data.bridge.events.handlers;

import net.ralmeza.data.bridge.PD;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class LocationDataHandler {
	private PD pd;

	public LocationDataHandler(PD pd) {
		this.pd = pd;
	}

	public void loadData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareLocation")) {
			Object[] data = pd.getLocationStorageHandler().getData(p);
			// If the stored world does not exist on this server, getWorld returns null and no
			// teleport happens.
			World world = data == null ? null : Bukkit.getWorld((String) data[0]);
			if (world != null) {
				// Indexes 1 to 5 are x, y, z, yaw and pitch, in the table's column order.
				p.teleport(new Location(world, (Double) data[1], (Double) data[2], (Double) data[3], (Float) data[4], (Float) data[5]));
			}
		}
	}

	public void saveData(Player p) {
		if (pd.getConfigHandler().getBoolean("General.enableModules.shareLocation")) {
			Location l = p.getLocation();
			// The world is stored by name, so loading needs a world with the same name.
			pd.getLocationStorageHandler().setData(p, l.getWorld().getName(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		}
	}
}
