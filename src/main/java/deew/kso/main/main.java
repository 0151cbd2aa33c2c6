/*
 * Plugin entry point: onEnable wires the commands and every listener and makes sure config.yml
 * exists, and the listeners then read getConfig() on each event. DeathEvent and JoinEvent register
 * themselves in their constructors, while effects, messages and sounds are registered by
 * EventsRegister.
 */
package deew.kso.main;

import deew.kso.commands.cmds;
import deew.kso.commands.cmdsKE;
import deew.kso.effects.effects;
import deew.kso.events.DeathEvent;
import deew.kso.events.JoinEvent;
import deew.kso.msg.messages;
import deew.kso.sounds.sounds;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	
	
	  PluginDescriptionFile pdffile = getDescription();
	  public String version = this.pdffile.getVersion();
	  public String rutaConfig;

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§a[KillEvent] Has been enabled.");
		Bukkit.getConsoleSender().sendMessage("§a[KillEvent] Author: Navin - Version: 1.0");
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(this, this);
		getCommand("Stats").setExecutor(new cmds(this));
		// These two register themselves when constructed, so creating them is enough and no
		// registerEvents call is made for them here.
		new DeathEvent(this);	
		new JoinEvent(this);
		super.onEnable();
		// saveDefaultConfig copies the bundled config.yml only when none exists, so the check in
		// ConfigRegister usually finds the file already there.
		saveDefaultConfig();
		EventsRegister();
		ConfigRegister();
		CommandsRegister();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§c[KillEvent] Has been disabled.");
	}
	
	
	

	
	public void EventsRegister() {
		final PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new effects(this), this);
		pm.registerEvents(new messages(this), this);
		pm.registerEvents(new sounds(this), this);
	}
	
	
	 public void ConfigRegister() {
		 final File config = new File(getDataFolder(), "config.yml");
		    // Stored path of config.yml inside the plugin's data folder.
		    this.rutaConfig = config.getPath();
		    if (!config.exists()) {
		      getConfig().options().copyDefaults(true);
		      saveConfig();
		    }
	 }
	 public void CommandsRegister() {
		 // Both names must be declared in plugin.yml, since getCommand returns null otherwise;
		 // each name gets its own cmdsKE instance.
		 getCommand("ke").setExecutor(new cmdsKE(this));
		 getCommand("killevent").setExecutor(new cmdsKE(this));
	 }
}
