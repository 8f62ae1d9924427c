// Stand-in for the Bukkit server API: the server's entry point, holding its plug-in manager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
