// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {

	void sendMessage(String message);

	Server getServer();
}
