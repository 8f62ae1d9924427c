// Stand-in for the Bukkit server API: a plug-in's base class; its folder is plugins/<name from its plugin.yml>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	/**
	 * Copies the plug-in's resource into its folder; an existing file is kept unless replace is true
	 */
	public void saveResource(String path, boolean replace) {
		ClassLoader loader = getClass().getClassLoader();
		try (InputStream description = loader.getResourceAsStream("plugin.yml"); InputStream in = loader.getResourceAsStream(path)) {
			if(in == null) {
				throw new IllegalArgumentException("The plug-in has no resource " + path);
			}
			Map<?, ?> plugin = new Yaml().load(description);
			File out = new File("plugins/" + plugin.get("name"), path);
			if(replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}
}
