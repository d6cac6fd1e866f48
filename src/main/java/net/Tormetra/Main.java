/*
 * Plugin entry point: on enable it makes sure the plugins/Reports folder exists, then binds the
 * report, reports and reportdelete commands to Report, Liste and Delete. The YAML files themselves
 * are written by those executors when they save.
 */
package net.Tormetra;

import commands.Delete;
import commands.Liste;
import commands.Report;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	File file = new File("plugins/Reports", "reported.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	File re = new File("plugins/Reports", "list.yml");
	FileConfiguration reports = YamlConfiguration.loadConfiguration(re);
	public static List<String> Reported = new ArrayList<String>();
	
	public void onEnable(){
		fileSetup();
		
		// getCommand returns null for a command not declared in plugin.yml, so all three of these
		// must be listed there.
		getCommand("report").setExecutor(new Report());
		getCommand("reports").setExecutor(new Liste());
		getCommand("reportdelete").setExecutor(new Delete());
		
		reSetup();
		System.out.println("[Report] Enabled plugin by " + this.getDescription().getAuthors());
		
	}
	
	
	
	
	public void fileSetup() {
		// Only the parent folder is created here; the file stays absent until an executor first
		// saves it.
		if(!file.exists()){
			file.getParentFile().mkdirs();
		}
	}
	
	public void reSetup(){
		if(!re.exists()){
			re.getParentFile().mkdirs();
		}
	}
	
	
}
