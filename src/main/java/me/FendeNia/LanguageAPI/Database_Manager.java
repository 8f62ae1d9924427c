package me.FendeNia.LanguageAPI;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Wird genutzt um mit Datanbanken zu arbeiten
 *
 */
public class Database_Manager {

	/**
	 * Stays null until setDatabase is called, and setup and every lookup do nothing for null.
	 */
	public static Database SELECTED_DATABASE;

	/**
	 * Gibt die ausgewählte Datenbank zurück
	 * @return Database
	 */
	public static Database getDatabase() {
		return SELECTED_DATABASE;
	}
	
	/**
	 * Setzt die Datenbank
	 * @param base
	 */
	public static void setDatabase(Database base) {
		SELECTED_DATABASE = base;
	}
	
	/**
	 * Stellt eine Verbindung zu einer Datenbank her
	 */
	public static void setup() {
		if (SELECTED_DATABASE == Database.YAML) {
			// User Data erstellen, falls noch nicht existent
			FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "userdata.yml"));
			// Sets a marker key, which also saves the file, so userdata.yml holds YAML content
			// before the first player entry.
			fm.set("Created_by", "Database_Manager");
		} else if (SELECTED_DATABASE == Database.MYSQL) {
			FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "database.yml"));
			// Verbindung zur Datenbank herstellen
			MySQL sql = new MySQL();
			sql.connect(fm.getString("MySQL.Host"), fm.getInteger("MySQL.Port"), fm.getString("MySQL.Database"), fm.getString("MySQL.User"), fm.getString("MySQL.Password"));
			// Tabelle erstellen, sofern dies noch nicht bereits existiert
			try {
				// The table is only created when connect left a live connection.
				if(sql.hasConnection()) {
					// IF NOT EXISTS lets setup run on every enable without failing on an existing
					// table.
					PreparedStatement st = MySQL.con.prepareStatement("CREATE TABLE IF NOT EXISTS LanguageAPI(UUID varchar(100), Language varchar(100))");
					st.executeUpdate();
				} else {
					System.err.println("[sLanguageAPI] Error: 517 (Can't create Table)\nReason: Your MySQL Connection is invalid!");
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
