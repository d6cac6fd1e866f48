/*
 * Handles the report-clearing command: a player holding report.team names one player, and that
 * name's section is removed from reported.yml and, if present, from list.yml. Both files are
 * reloaded from disk first, because Report writes them through its own separate configuration
 * objects.
 */
package commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Delete implements CommandExecutor {

	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(!(p.hasPermission("report.team"))){
				p.sendMessage("§cNo Permission!");
			}else{
				if(args.length != 1){
					p.sendMessage("§c/reportdelete <name>");
				}else{
					try {
						// Reloading picks up entries that Report saved after this executor was
						// created. A failed load is only printed, and the command then carries on
						// with the in-memory data.
						cfg.load(file);
						reports.load(re);
					} catch (IOException | InvalidConfigurationException e1) {
						e1.printStackTrace();
					}
					// The key must match the stored name exactly, because Report stores the
					// resolved player's name rather than the typed argument.
					if(cfg.contains(args[0])){
						cfg.set(args[0], null);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						if(reports.contains(args[0])){
							reports.set(args[0], null);
							try {
								reports.save(re);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						p.sendMessage("§aThe player has been removed!");
					}else{
						p.sendMessage("§cThis player is not reported!");
					}
				}
			}
		}
		return false;
	}

}
