package me.FendeNia.LanguageAPI;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Wird benutzt um YAML Dateien zu verwalten
 *
 */
public class FileManager {

	private File f;
	private FileConfiguration fc;
	
	/**
	 * Creates the file empty if it is missing, then loads it once, so later changes on disk are
	 * not seen by this instance.
	 */
	public FileManager(File f) {
		this.f = f;
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.fc = YamlConfiguration.loadConfiguration(f);
	}
	
	/**
	 * Gibt einen Wert im folgenden Pfad zurück
	 * @param path
	 * @return Object
	 */
	public Object get(String path) {
		return fc.get(path);
	}
	
	/**
	 * Gibt einen boolischen Wert im folgenden Pfad zurück
	 * @param path
	 * @return boolean
	 */
	public boolean getBoolean(String path) {
		return fc.getBoolean(path);
	}
	
	/**
	 * Gibt einen String im folgenden Pfad zurück
	 * @param path
	 * @return String
	 */
	public String getString(String path) {
		return fc.getString(path);
	}
	
	public Integer getInteger(String path) {
		// A missing or non-numeric path gives 0, never null.
		return fc.getInt(path);
	}
	
	/**
	 * Checkt ob ein Wert in diesem Pfad existiert
	 * @param path
	 * @return boolean
	 */
	public boolean contains(String path) {
		return fc.contains(path);
	}
	
	/**
	 * Setzt einen Wert
	 * @param path
	 * @param value
	 */
	public void set(String path, String value) {
		// Each set saves the whole file straight away, and a failed save only prints the trace
		// while keeping the value in memory.
		fc.set(path, value);
		try {
			fc.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
