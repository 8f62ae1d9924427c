package me.FendeNia.LanguageAPI;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Example start: does a server's part (loads the plug-in, lets players join) and that of a plug-in
 * using the API. Arguments: NAME or NAME=LANGUAGE for each player.
 */
public class Example {

	public static void main(String[] args) {
		new LanguageAPI().onEnable();
		for(String arg : args) {
			String[] parts = arg.split("=");
			UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + parts[0]).getBytes(StandardCharsets.UTF_8));
			Player p = () -> id;
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
			if(parts.length > 1) {
				LanguageAPI.setLanguage(p, Language.valueOf(parts[1]));
			}
			System.out.println(parts[0] + " " + LanguageAPI.getLanguage(p));
		}
	}
}
