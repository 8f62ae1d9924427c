/*
 * Bukkit plugin that stores each player's language, keyed by UUID, either in userdata.yml or in a
 * MySQL table. onEnable picks the backend from MySQL.enable in database.yml, lets Database_Manager
 * prepare the storage, then registers the join listener. The static methods branch on
 * Database_Manager.SELECTED_DATABASE, so they rely on onEnable having run first. A joining player
 * with no entry gets the defaultLanguage from config.yml.
 */
package me.FendeNia.LanguageAPI;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.FendeNia.LanguageAPI.Update.FileUpdate;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class LanguageAPI extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		// Update-System prüfen
		FileUpdate fu = new FileUpdate();
		fu.check();
		// Config-System starten
		saveDefaultConfig();
		// With replace set to false, an existing database.yml keeps the admin's settings instead
		// of being overwritten by the bundled copy.
		saveResource("database.yml", false);
		FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "database.yml"));
		if(fm.getBoolean("MySQL.enable")) {
			Database_Manager.setDatabase(Database.MYSQL);
		} else {
			Database_Manager.setDatabase(Database.YAML);
		}
		// Must follow setDatabase, because setup chooses the file or the table from the selected
		// backend.
		Database_Manager.setup();
		// Plugin Manager Registrieren
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Hat der Spieler schon einen Eintrag in der Datenbank?
		if(!isInTable(p)) {
			FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "config.yml"));
			// The config value must equal a constant name exactly, e.g. "GERMAN", or valueOf
			// throws.
			setLanguage(p, Language.valueOf(fm.getString("defaultLanguage")));
		}
	}
	
	/**
	 * Prüft ob ein Spieler einen Datenbank Eintrag besitzt
	 * @param p
	 * @return boolean
	 */
	public static boolean isInTable(Player p) {
		if(Database_Manager.SELECTED_DATABASE == Database.YAML) {
			FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "userdata.yml"));
			// Checks the same "<uuid>.Language" key that setLanguage writes.
			if(fm.contains(p.getUniqueId()+".Language")) {
				return true;
			} else {
				return false;
			}
		} else if(Database_Manager.SELECTED_DATABASE == Database.MYSQL) {
			try(Statement st = MySQL.con.createStatement()) {
				String uuid = p.getUniqueId().toString();
				ResultSet rs = st.executeQuery("SELECT * FROM LanguageAPI WHERE UUID='"+uuid+"'");
				if(rs.next()) {
					return true;
				} else {
					return false;
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// Reached when no backend is selected or the query threw.
		return false;
	}
	
	/**
	 * Gibt die Sprache des Spielers zurück
	 * @param p
	 * @return Language
	 */
	public static Language getLanguage(Player p) {
		Language lang = null;
		if(Database_Manager.SELECTED_DATABASE == Database.YAML) {
			FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "userdata.yml"));
			// Expects the constant name that setLanguage stored via lang.toString().
			lang = Language.valueOf((String) fm.get(p.getUniqueId()+".Language"));
		} else if (Database_Manager.SELECTED_DATABASE == Database.MYSQL) {
			try(PreparedStatement st = MySQL.con.prepareStatement("SELECT * FROM LanguageAPI WHERE UUID='"+p.getUniqueId().toString()+"'")) {
				ResultSet rs = st.executeQuery();
				// If one UUID has several rows, the last row read wins; uppercasing turns a stored
				// "german" into GERMAN.
				while(rs.next()) {
					lang = Language.valueOf(rs.getString("Language").toUpperCase());
				}
				return lang;
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Null signals an SQL failure; a UUID without rows also yields null from the return
			// above.
			return null;
		}
		return lang;
	}
	
	/**
	 * Setzt die Sprache des Spielers
	 * @param p
	 * @param lang
	 */
	public static void setLanguage(Player p, Language lang) {
		if(Database_Manager.SELECTED_DATABASE == Database.YAML) {
			FileManager fm = new FileManager(new File("plugins/sLanguageAPI", "userdata.yml"));
			fm.set(p.getUniqueId()+".Language", lang.toString());
		} else if (Database_Manager.SELECTED_DATABASE == Database.MYSQL) {
			try {
				PreparedStatement st;
				// Choosing UPDATE for a known UUID keeps one row per player instead of inserting
				// duplicates.
				if(isInTable(p)) {
					st = MySQL.con.prepareStatement("UPDATE LanguageAPI SET Language='"+lang.toString()+"' WHERE UUID='"+p.getUniqueId().toString()+"'");
				} else {
					st = MySQL.con.prepareStatement("INSERT INTO LanguageAPI(UUID, Language) VALUES('"+p.getUniqueId().toString()+"','"+lang.toString()+"')");
				}
				// Closes whichever statement was prepared once it has run.
				try(PreparedStatement update = st) {
					update.executeUpdate();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
