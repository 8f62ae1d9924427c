/*
 * Tests the plug-in end to end through the stub server: each test enables LanguageAPI, fakes joins
 * by firing PlayerJoinEvent for lambda players, and checks languages through the static API. clean
 * runs before every test, so no test inherits config.yml or database.yml from another. The MySQL
 * tests read and change the static MySQL.con, which stays shared across tests.
 */
package me.FendeNia.LanguageAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Before;
import org.junit.Test;

import com.mysql.cj.jdbc.JdbcConnection;

public class LanguageAPITest {

	private static final File FOLDER = new File("plugins/sLanguageAPI");

	@Before
	public void clean() {
		// mkdirs comes first so that listFiles does not return null for a missing folder, and the
		// files go before the folder because delete only removes an empty directory.
		FOLDER.mkdirs();
		for(File f : FOLDER.listFiles()) {
			f.delete();
		}
		FOLDER.delete();
	}

	private static Player join() {
		UUID id = UUID.randomUUID();
		// Player has just one method in the stub, so a lambda is enough, and yamlStorage expects
		// the join event to put the player in the table.
		Player p = () -> id;
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
		return p;
	}

	private static void write(String name, String text) throws IOException {
		FOLDER.mkdirs();
		Files.write(new File(FOLDER, name).toPath(), text.getBytes("UTF-8"));
	}

	/**
	 * The password is quoted so that YAML reads it as a string whatever it holds.
	 */
	private static String mysql(String password) {
		return "MySQL:\n  enable: true\n  Host: 127.0.0.1\n  Port: 3306\n  Database: test\n  User: root\n  Password: '" + password + "'\n";
	}

	@Test
	public void yamlStorage() {
		new LanguageAPI().onEnable();
		Player p = join();
		assertTrue(LanguageAPI.isInTable(p));
		assertEquals(Language.ENGLISH, LanguageAPI.getLanguage(p));
		LanguageAPI.setLanguage(p, Language.GERMAN);
		// A second join of a known player must keep the stored language rather than reset it to
		// the default.
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
		assertEquals(Language.GERMAN, LanguageAPI.getLanguage(p));
		// This player never joined, so it must not be in the table.
		assertFalse(LanguageAPI.isInTable(UUID::randomUUID));
	}

	@Test
	public void oldFilesAreRenamed() throws IOException {
		// This file lacks defaultLanguage, so it is renamed unchanged and a fresh config gives
		// ENGLISH.
		write("config.yml", "language: GERMAN\n");
		write("database.yml", "MySQL:\n  enable: false\n");
		new LanguageAPI().onEnable();
		assertEquals("language: GERMAN\n", new String(Files.readAllBytes(new File(FOLDER, "config.yml.old").toPath()), "UTF-8"));
		assertTrue(new File(FOLDER, "database.yml.old").exists());
		assertTrue(new FileManager(new File(FOLDER, "database.yml")).contains("MySQL.Password"));
		assertEquals(Language.ENGLISH, LanguageAPI.getLanguage(join()));
	}

	@Test
	public void currentConfigIsKept() throws IOException {
		write("config.yml", "defaultLanguage: SPANISH\n");
		new LanguageAPI().onEnable();
		assertFalse(new File(FOLDER, "config.yml.old").exists());
		assertEquals(Language.SPANISH, LanguageAPI.getLanguage(join()));
	}

	@Test
	public void mysqlStorage() throws Exception {
		write("database.yml", mysql(""));
		new LanguageAPI().onEnable();
		// The statement count taken after both enables is the baseline that getLanguage and
		// setLanguage must leave unchanged.
		new LanguageAPI().onEnable();
		int open = MySQL.con.unwrap(JdbcConnection.class).getActiveStatementCount();
		Player p = join();
		assertEquals(Language.ENGLISH, LanguageAPI.getLanguage(p));
		LanguageAPI.setLanguage(p, Language.FRANCE);
		assertEquals(Language.FRANCE, LanguageAPI.getLanguage(p));
		assertEquals(open, MySQL.con.unwrap(JdbcConnection.class).getActiveStatementCount());
		// Changing the row directly shows that getLanguage reads the database and that a lowercase
		// stored name maps to GERMAN.
		PreparedStatement st = MySQL.con.prepareStatement("UPDATE LanguageAPI SET Language='german' WHERE UUID=?");
		st.setString(1, p.getUniqueId().toString());
		assertEquals(1, st.executeUpdate());
		assertEquals(Language.GERMAN, LanguageAPI.getLanguage(p));
		assertFalse(LanguageAPI.isInTable(UUID::randomUUID));
	}

	@Test
	public void wrongPasswordGivesError517() throws IOException {
		write("database.yml", mysql("wrong"));
		// System.err is captured here and restored in finally, so later tests print normally even
		// if onEnable throws.
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out));
		try {
			new LanguageAPI().onEnable();
		} finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("[sLanguageAPI] Error: 517"));
		// A failed connect leaves the static connection null, so a new MySQL instance reports no
		// connection.
		assertFalse(new MySQL().hasConnection());
	}
}
