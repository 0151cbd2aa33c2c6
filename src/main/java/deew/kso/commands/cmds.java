/*
 * Handles the Stats command for players: with no argument it shows the sender's own Kills, Deaths
 * and Killstreak, and with one argument it looks up an online player by name and shows theirs.
 * Counter values come from Methoden, while every line of text comes from Stats_Message entries in
 * the plugin's config. In those lines, & colour codes are translated and %player% is replaced by
 * the shown player's name. Non-player senders get a fixed refusal.
 */
package deew.kso.commands;

import deew.kso.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class cmds implements CommandExecutor {
  
  /**
   * Used only to read the plugin's config at command time, so a reload takes effect on the next
   * use.
   */
  private main plugin;
  
  public cmds(main main) {
    plugin = main;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (sender instanceof Player) {
      Player p = (Player) sender;
      
      if (cmd.getName().equalsIgnoreCase("Stats")) {
        if (args.length == 0) {
          FileConfiguration config = this.plugin.getConfig();
          int kills = Methoden.getKills(p);
          int deaths = Methoden.getDeaths(p);
          int killstreak = Methoden.getKS(p);
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.line1").replace("%player%", p.getName())));
          // The count is appended to the configured text before colour translation, and the
          // replace runs on the combined string. A kills template of "&aKills: " with 7 kills
          // shows "Kills: 7" in green.
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.kills") + kills).replace("%player%", p.getName()));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.deaths") + deaths).replace("%player%", p.getName()));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.killstreak") + killstreak).replace("%player%", p.getName()));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.line2").replace("%player%", p.getName())));
        }
        // With two or more arguments neither branch runs and nothing is sent, though the method
        // still returns true.
        if (args.length == 1) {
          // getPlayer finds online players only, so a player who is offline falls to the
          // not_online message even if a stats file exists for them.
          Player p2 = Bukkit.getServer().getPlayer(args[0]);
          if (p2 != null) {
            int kills = Methoden.getKills(p2);
            int deaths = Methoden.getDeaths(p2);
            int killstreak = Methoden.getKS(p2);
            FileConfiguration config = this.plugin.getConfig();
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.line1").replace("%player%", p2.getName())));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.kills") + kills).replace("%player%", p2.getName()));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.deaths") + deaths).replace("%player%", p2.getName()));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.killstreak") + killstreak).replace("%player%", p2.getName()));
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.line2").replace("%player%", p2.getName())));
          }
          else {
            FileConfiguration config = this.plugin.getConfig();
            // %player% is filled with the name that was searched for.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Stats_Message.not_online").replace("%player%", args[0])));
          }
        }
      }
    }
    else {
      sender.sendMessage("§cOnly players can use this command!");
    }
    // Returning true in all cases keeps Bukkit from printing the command's usage text.
    return true;
  }
}
