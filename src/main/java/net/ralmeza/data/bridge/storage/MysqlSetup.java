/*
 * Owns the MySQL connection and the schema for every per-player data table. It exposes
 * parameterised query and update calls plus row helpers. Every table shares the layout
 * player_uuid, player_name, the table's own columns, then last_seen. getRow and setRow rely on
 * this layout to strip or add the framing columns by position. Failures are logged and turned into
 * null or zero instead of exceptions.
 */
package net.ralmeza.data.bridge.storage;

import java.sql.*;
import java.util.*;
import net.ralmeza.data.bridge.*;
import org.bukkit.OfflinePlayer;

public class MysqlSetup {
	/**
	 * Each entry is a table name and its data column definitions. Their order fixes the index
	 * order that the data handlers use for row arrays.
	 */
	public static final String[][] TABLES = {{"mpdb_inventory", "inventory LONGTEXT, armor LONGTEXT"}, {"mpdb_enderchest", "enderchest LONGTEXT"},
		{"mpdb_experience", "exp FLOAT, exp_lvl INT"}, {"mpdb_potion_effects", "potion_effects LONGTEXT"}, {"mpdb_health", "health DOUBLE, food INT"},
		{"mpdb_location", "world VARCHAR(255), x DOUBLE, y DOUBLE, z DOUBLE, yaw FLOAT, pitch FLOAT"}, {"mpdb_economy", "money DOUBLE"}};
	private PD pd;
	private Connection conn;

	public MysqlSetup(PD pd) {
		this.pd = pd;
		// The first update opens the connection lazily through prepare and getConnection, so conn
		// is set after this loop if MySQL is reachable.
		for (String[] table : TABLES) {
			update("CREATE TABLE IF NOT EXISTS " + table[0] + " (player_uuid VARCHAR(36) PRIMARY KEY, player_name VARCHAR(16), " + table[1] + ", last_seen BIGINT)");
		}
		if (conn != null) {
			PD.log.info("MySQL connected.");
		}
	}

	public synchronized Connection getConnection() {
		ConfigHandler cfg = pd.getConfigHandler();
		try {
			// Reconnects when there is no connection yet or when the validity check fails within
			// two seconds. Synchronized so that concurrent callers do not open two connections.
			if (conn == null || !conn.isValid(2)) {
				conn = DriverManager.getConnection("jdbc:mysql://" + cfg.getString("General.mysql.host") + ":" + cfg.getString("General.mysql.port") + "/" + cfg.getString("General.mysql.databaseName") + "?useSSL=" + cfg.getString("General.mysql.useSSL"), cfg.getString("General.mysql.user"), cfg.getString("General.mysql.password"));
			}
		} catch (SQLException e) {
			PD.log.severe("Could not connect to MySQL: " + e.getMessage());
			// Null signals that the database is down; PlayerLogin refuses logins on it.
			conn = null;
		}
		return conn;
	}

	public void closeConnection() {
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (SQLException e) {
		}
		conn = null;
	}

	/**
	 * Returns only the first matching row, with every column. Null means no row or a failed query,
	 * so callers cannot tell the two apart.
	 */
	public synchronized Object[] query(String sql, Object... params) {
		try (PreparedStatement st = prepare(sql, params); ResultSet rs = st.executeQuery()) {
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

	/**
	 * Returns the affected row count, or 0 on any failure, including having no connection.
	 */
	public synchronized int update(String sql, Object... params) {
		try (PreparedStatement st = prepare(sql, params)) {
			return st.executeUpdate();
		} catch (SQLException e) {
			PD.log.severe("MySQL update failed: " + e.getMessage());
			return 0;
		}
	}

	public Object[] getRow(String table, OfflinePlayer p) {
		Object[] row = query("SELECT * FROM " + table + " WHERE player_uuid = ?", pd.getUtils().getKey(p));
		// Drops the two leading framing columns and last_seen. Example: an mpdb_inventory row
		// [uuid, name, inv, armor, time] becomes [inv, armor].
		return row == null ? null : Arrays.copyOfRange(row, 2, row.length - 1);
	}

	public void setRow(String table, OfflinePlayer p, Object... values) {
		// Values must be given in table column order, because REPLACE INTO uses positional VALUES
		// with no column list.
		List<Object> row = new ArrayList<>(Arrays.asList(pd.getUtils().getKey(p), p.getName()));
		row.addAll(Arrays.asList(values));
		row.add(System.currentTimeMillis());
		// Example: mpdb_experience gets five placeholders, for key, name, exp, level and time.
		// REPLACE overwrites any existing row with the same player_uuid.
		update("REPLACE INTO " + table + " VALUES (" + String.join(", ", Collections.nCopies(row.size(), "?")) + ")", row.toArray());
	}

	/**
	 * getConnection may reconnect here, and the statement is then made on the refreshed conn.
	 * Parameters bind from index 1.
	 */
	private PreparedStatement prepare(String sql, Object... params) throws SQLException {
		if (getConnection() == null) {
			throw new SQLException("no connection");
		}
		PreparedStatement st = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			st.setObject(i + 1, params[i]);
		}
		return st;
	}
}
