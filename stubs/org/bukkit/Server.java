// Stand-in for a Minecraft server and its console, which no registry here serves: it loads the
// plug-in that plugin.yml names, then reads console lines from standard input.
package org.bukkit;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	final JavaPlugin plugin;
	final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public Server getServer() {
			return Server.this;
		}
	};

	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description);
		plugin.onEnable();
	}

	public Player getPlayer(String name) {
		// Only an exact name matches, ignoring case, unlike Bukkit, which also accepts a name
		// prefix.
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	// join <player> [<permission>...], quit <player>, <player> /<command> [<args>...] or <command> [<args>...]
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(this, words[1], Arrays.asList(words).subList(2, words.length)));
		} else if (words[0].equals("quit")) {
			players.remove(words[1].toLowerCase());
		} else if (!words[0].isEmpty()) {
			CommandSender sender = console;
			if (words.length > 1 && words[1].startsWith("/")) {
				sender = getPlayer(words[0]);
				words = Arrays.copyOfRange(words, 1, words.length);
				words[0] = words[0].substring(1);
			}
			Command command = plugin.getCommand(words[0]);
			if (command == null) {
				System.out.println("Unknown command");
			} else {
				// The boolean from execute is dropped, so a false return shows no usage text here,
				// unlike Bukkit, which sends the command's usage from plugin.yml.
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		Scanner input = new Scanner(System.in, "UTF-8");
		while (input.hasNextLine()) {
			server.run(input.nextLine());
		}
	}
}
