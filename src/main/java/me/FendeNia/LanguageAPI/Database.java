package me.FendeNia.LanguageAPI;

/**
 * Datenbanken welche unterstützt werden
 *
 */
public enum Database {

	/**
	 * Picked from MySQL.enable in database.yml, and YAML is used whenever that is false.
	 */
	MYSQL,
	YAML;
	
}
