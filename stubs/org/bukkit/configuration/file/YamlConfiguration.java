// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// Every read or parse failure is swallowed silently, unlike Bukkit, which logs all but a
		// missing file.
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
		}
		return config;
	}

	@SuppressWarnings("unchecked")
	void loadFromString(String contents) throws InvalidConfigurationException {
		try {
			Object loaded = new Yaml().load(contents);
			root = loaded == null ? new LinkedHashMap<String, Object>() : (Map<String, Object>) loaded;
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException();
		}
	}

	String saveToString() {
		return new Yaml().dump(root);
	}
}
