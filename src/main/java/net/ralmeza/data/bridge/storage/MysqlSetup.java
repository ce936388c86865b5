package net.ralmeza.data.bridge.storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;

import net.ralmeza.data.bridge.ConfigHandler;
import net.ralmeza.data.bridge.PD;

import org.bukkit.OfflinePlayer;

public class MysqlSetup {
	
	public static final String[][] TABLES = {
		{"mpdb_inventory", "inventory LONGTEXT, armor LONGTEXT"},
		{"mpdb_enderchest", "enderchest LONGTEXT"},
		{"mpdb_experience", "exp FLOAT, exp_lvl INT"},
		{"mpdb_potion_effects", "potion_effects LONGTEXT"},
		{"mpdb_health", "health DOUBLE, food INT"},
		{"mpdb_location", "world VARCHAR(255), x DOUBLE, y DOUBLE, z DOUBLE, yaw FLOAT, pitch FLOAT"},
		{"mpdb_economy", "money DOUBLE"}
	};
	
	private PD pd;
	private Connection conn;
	
	public MysqlSetup(PD pd) {
		this.pd = pd;
		if (connect()) {
			for (String[] table : TABLES) {
				update("CREATE TABLE IF NOT EXISTS " + table[0] + " (player_uuid VARCHAR(36) NOT NULL PRIMARY KEY, player_name VARCHAR(16), " + table[1] + ", last_seen BIGINT)");
			}
			PD.log.info("MySQL connection established and tables are ready.");
		}
	}
	
	private synchronized boolean connect() {
		ConfigHandler cfg = pd.getConfigHandler();
		try {
			conn = DriverManager.getConnection("jdbc:mysql://" + cfg.getString("General.mysql.host") + ":" + cfg.getString("General.mysql.port") + "/" + cfg.getString("General.mysql.databaseName") + "?useSSL=" + cfg.getString("General.mysql.useSSL"), cfg.getString("General.mysql.user"), cfg.getString("General.mysql.password"));
			return true;
		} catch (SQLException e) {
			PD.log.severe("Could not connect to the MySQL database! Error: " + e.getMessage());
			conn = null;
			return false;
		}
	}
	
	public synchronized Connection getConnection() {
		try {
			if (conn == null || conn.isClosed() || !conn.isValid(2)) {
				connect();
			}
		} catch (SQLException e) {
			connect();
		}
		return conn;
	}
	
	public synchronized void closeConnection() {
		try {
			if (conn != null) {
				conn.close();
				PD.log.info("MySQL connection closed.");
			}
		} catch (SQLException e) {
			PD.log.warning("Could not close the MySQL connection: " + e.getMessage());
		}
		conn = null;
	}
	
	public synchronized Object[] query(String sql, Object... params) {
		Connection c = getConnection();
		if (c == null) {
			return null;
		}
		try (PreparedStatement st = prepare(c, sql, params); ResultSet rs = st.executeQuery()) {
			if (!rs.next()) {
				return null;
			}
			Object[] row = new Object[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = rs.getObject(i + 1);
			}
			return row;
		} catch (SQLException e) {
			PD.log.severe("MySQL query failed: " + e.getMessage());
			return null;
		}
	}
	
	public synchronized int update(String sql, Object... params) {
		Connection c = getConnection();
		if (c == null) {
			return -1;
		}
		try (PreparedStatement st = prepare(c, sql, params)) {
			return st.executeUpdate();
		} catch (SQLException e) {
			PD.log.severe("MySQL update failed: " + e.getMessage());
			return -1;
		}
	}
	
	public Object[] getRow(String table, String columns, OfflinePlayer p) {
		return query("SELECT " + columns + " FROM " + table + " WHERE player_uuid = ?", pd.getUtils().getKey(p));
	}
	
	public void setRow(String table, String columns, OfflinePlayer p, Object... values) {
		Object[] params = new Object[values.length + 3];
		params[0] = pd.getUtils().getKey(p);
		params[1] = p.getName();
		System.arraycopy(values, 0, params, 2, values.length);
		params[params.length - 1] = System.currentTimeMillis();
		update("REPLACE INTO " + table + " (player_uuid, player_name, " + columns + ", last_seen) VALUES (" + String.join(", ", Collections.nCopies(params.length, "?")) + ")", params);
	}
	
	private PreparedStatement prepare(Connection c, String sql, Object... params) throws SQLException {
		PreparedStatement st = c.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			st.setObject(i + 1, params[i]);
		}
		return st;
	}
}
