// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	PluginDescriptionFile description;
	final Map<String, Command> commands = new HashMap<>();

	public final void init(PluginDescriptionFile description) {
		this.description = description;
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new Command());
		}
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		// Looks names up case-sensitively, unlike Bukkit, which lowercases the name first.
		return commands.get(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
