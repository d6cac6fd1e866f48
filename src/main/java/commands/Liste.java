/*
 * Shows team members the stored report reasons of players who are currently online, reading them
 * from list.yml after reloading both report files from disk.
 */
package commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Liste implements CommandExecutor {
	
	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The reload runs for every sender, before the sender and permission checks.
		try {
			cfg.load(file);
			reports.load(re);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(!(p.hasPermission("report.team"))){
				p.sendMessage("§cYou have no Permission to perform this command!");
			}else{
				if(args.length == 0){
					// Only online players are checked, so reports on offline players stay in the
					// file but are not listed. Each line is the player's name followed by the
					// stored "<name>.Reason" value.
					for(Player k : Bukkit.getOnlinePlayers()){
						if(!reports.contains(k.getName())){
							continue;
						}
						p.sendMessage("§c" + k.getName() + " : " + reports.getString(k.getName() + ".Reason"));
					}
					}else{
					p.sendMessage("§c/reports");
				}
			}
		}
		return false;
	}
	

}
