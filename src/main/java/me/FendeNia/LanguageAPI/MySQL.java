package me.FendeNia.LanguageAPI;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Verbindung zur MySQL Datenbank
 *
 */
public class MySQL {

	public static Connection con;

	/**
	 * Stellt eine Verbindung zur Datenbank her, bei einem Fehler bleibt keine Verbindung
	 * @param host
	 * @param port
	 * @param database
	 * @param user
	 * @param password
	 */
	public void connect(String host, Integer port, String database, String user, String password) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
		} catch (SQLException e) {
			con = null;
			System.err.println("[sLanguageAPI] Can't connect to MySQL: " + e.getMessage());
		}
	}

	/**
	 * Prüft ob eine offene Verbindung besteht
	 * @return boolean
	 */
	public boolean hasConnection() {
		try {
			return con != null && !con.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}
}
