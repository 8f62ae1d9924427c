// Stand-in for the Bukkit server API: a configuration whose paths use '.' between nested keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

	protected Map<Object, Object> root = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			if(!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<Object, Object> section = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<>());
			}
			section = (Map<Object, Object>) section.get(keys[i]);
		}
		// A null value stays stored as a null entry here, unlike Bukkit, whose set removes the key
		// for null.
		section.put(keys[keys.length - 1], value);
	}

	public abstract void save(File file) throws IOException;
}
