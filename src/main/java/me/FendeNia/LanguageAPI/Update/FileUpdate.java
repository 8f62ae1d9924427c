package me.FendeNia.LanguageAPI.Update;

import java.io.File;

import me.FendeNia.LanguageAPI.FileManager;

/**
 * Bringt die Dateien einer älteren Version auf den aktuellen Stand
 *
 */
public class FileUpdate {

	/**
	 * Benennt jede vorhandene Datei, der ein Schlüssel dieser Version fehlt, in NAME.old um,
	 * damit die aktuelle Datei neu geschrieben wird
	 */
	public void check() {
		update("config.yml", "defaultLanguage");
		update("database.yml", "MySQL.enable", "MySQL.Host", "MySQL.Port", "MySQL.Database", "MySQL.User", "MySQL.Password");
	}

	private void update(String name, String... keys) {
		File f = new File("plugins/sLanguageAPI", name);
		if(!f.exists()) {
			return;
		}
		FileManager fm = new FileManager(f);
		for(String key : keys) {
			if(!fm.contains(key)) {
				f.renameTo(new File("plugins/sLanguageAPI", name + ".old"));
				System.out.println("[sLanguageAPI] " + name + " is from an older version and was renamed to " + name + ".old");
				return;
			}
		}
	}
}
