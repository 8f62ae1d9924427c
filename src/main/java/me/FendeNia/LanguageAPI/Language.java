package me.FendeNia.LanguageAPI;

/**
 * Alle Sprachen welche einem Spieler zugewiesen werden können
 *
 */
public enum Language {
	
	/**
	 * Stored by name, so renaming a constant breaks valueOf on saved entries.
	 */
	GERMAN,
	ENGLISH,
	FRANCE,
	SPANISH;

}
