/*
 * Records a report against an online player, sent either by a player holding report.team or by the
 * console. The first argument is resolved to an online player, and the remaining arguments form
 * the reason. reported.yml gets the reason plus a timestamp under the player's name and UUID.
 * list.yml gets the reason alone under "<name>.Reason", which Liste reads and Delete removes.
 */
package commands;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Report implements CommandExecutor {
	
	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(!(p.hasPermission("report.team"))){
				p.sendMessage("§cYou have no Permission to perform this command!");
			}else{
				// At least a name and one reason word are required.
				if(args.length >= 2){
					try {
						cfg.load(file);
						reports.load(re);
					} catch (IOException | InvalidConfigurationException e1) {
						e1.printStackTrace();
					}
					Player p2 = p.getServer().getPlayer(args[0]);
					// The pattern gives a minute-resolution timestamp, which is appended directly
					// after the reason with no separator other than the reason's trailing space.
					SimpleDateFormat date = new SimpleDateFormat("yyyy:MM:dd HH:mm");
					String datum = date.format(new Date());
					
					StringBuilder str = new StringBuilder();

					if(p2 != null){
						// Both files are rewritten after each word, so the last pass leaves the
						// full reason. For "/report Steve fly hack" the passes store "fly " and
						// then "fly hack ", and reported.yml ends with Steve.<uuid> set to "fly
						// hack " followed by the timestamp.
						for(int i = 1; i<args.length; i++){
							str.append(args[i] + " ");
							String reason = str.toString();
							// Keys use the resolved player's name, which can differ from args[0].
							cfg.set(p2.getName() + "." + p2.getUniqueId(), reason + datum);
							try {
								cfg.save(file);
							} catch (IOException e) {
								e.printStackTrace();
							}
							reports.set(p2.getName() + ".Reason", reason);
							try {
								reports.save(re);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						p.sendMessage("§aThe player has been reported!");
						
					}else{
						p.sendMessage("§cThe player is not online!");
					}
					
				}else{
					p.sendMessage("§c/report <name> <Reason>");
				}
				
			}
		}else if(sender instanceof ConsoleCommandSender){
			ConsoleCommandSender cs = (ConsoleCommandSender) sender;
			// The console path has no permission check and sends no feedback, whether the report
			// succeeds, the player is offline or arguments are missing.
			if(args.length >= 2){
				try {
					cfg.load(file);
					reports.load(re);
				} catch (IOException | InvalidConfigurationException e1) {
					e1.printStackTrace();
				}
				Player p = cs.getServer().getPlayer(args[0]);
				if(p != null){
					SimpleDateFormat date = new SimpleDateFormat("yyyy:MM:dd HH:mm");
					String datum = date.format(new Date());
					
					StringBuilder str = new StringBuilder();
					for(int i = 1; i<args.length; i++){
						str.append(args[i] + " ");
						String reason = str.toString();
						cfg.set(p.getName() + "." + p.getUniqueId(), reason + datum);
						try {
							cfg.save(file);
						} catch (IOException e) {
							e.printStackTrace();
						}
						reports.set(p.getName() + ".Reason", reason);
						try {
							reports.save(re);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
			
		}
		
		
		return true;
	}

}
