package me.FendeNia.LanguageAPI;

/**
 * Datenbanken welche unterstÃ¼tzt werden
 *
 */
public enum Database {

	/**
	 * Picked from MySQL.enable in database.yml, and YAML is used whenever that is false.
	 */
	MYSQL,
	YAML;
	
}
