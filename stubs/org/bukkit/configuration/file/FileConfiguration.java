// Stand-in for Bukkit's file configuration, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(URL defaultsFile, File file) {
		this.file = file;
		try (InputStream in = defaultsFile.openStream()) {
			defaults = new Yaml().load(in);
			if (file.exists()) {
				values = new Yaml().load(Files.readString(file.toPath()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration header(String text) {
		header = text;
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return section;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value == null ? find(defaults, path) : value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * Bukkit's save takes a file or path; this one always writes the file given to the
	 * constructor.
	 */
	public void save() {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), "# " + header.replace("\n", "\n# ") + "\n" + new Yaml(style).dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
