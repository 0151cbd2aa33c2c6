/*
 * Handles the plugin's admin command with the subcommands version/ver, help and reload/rl, where
 * each pair of names runs the same code. Console and other non-player senders take the first
 * branch, which has no permission check. Players take the second branch, where reloading requires
 * the ke.admin permission and a refusal uses the configurable No_Permission message. Reloading
 * calls the plugin's reloadConfig, so messages read through getConfig, such as those of the Stats
 * command, change on their next use.
 */
package deew.kso.commands;

import deew.kso.main.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class cmdsKE implements CommandExecutor
{
  /**
   * Gives access to the version field, to reloadConfig and to the config that holds No_Permission.
   */
  private main plugin;
  
  public cmdsKE(main plugin) 
  {
    this.plugin = plugin;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player))
    {
      // Each matched subcommand returns at once, so the lines after the last test serve only
      // unknown arguments.
      if (args.length > 0)
        {
          if (args[0].equalsIgnoreCase("version"))
            {
              // The text goes to the passed sender, which in this branch is the console or some
              // other non-player sender.
              sender.sendMessage("§6[KillEvent] §7Plugin version: §e" + this.plugin.version);
              sender.sendMessage("§6[KillEvent] §7Author: §eSampleDev");
              return true;
            }
          if (args[0].equalsIgnoreCase("ver"))
            {
              sender.sendMessage("§6[KillEvent] §7Plugin version: §e" + this.plugin.version);
              sender.sendMessage("§6[KillEvent] §7Author: §eSampleDev");
              return true;
            }
          if (args[0].equalsIgnoreCase("help"))
            {
              sender.sendMessage("§6[KillEvent] §e--------------------------");
              sender.sendMessage("§6[KillEvent] §bKill Event Command Help");
              sender.sendMessage("§6[KillEvent] §e");
              sender.sendMessage("§6[KillEvent] §7- §e/killevent help §7Plugin help. (/ke help)");
              sender.sendMessage("§6[KillEvent] §7- §e/killevent reload §7Reload configuration. (/ke rl)");
              sender.sendMessage("§6[KillEvent] §7- §e/killevent version §7Plugin version. (/ke ver)");
              sender.sendMessage("§6[KillEvent] §e");
              sender.sendMessage("§6[KillEvent] §bVersion: §7" + this.plugin.version + "§b Author: §7SampleDev");
              sender.sendMessage("§6[KillEvent] §e--------------------------");
              return true;
            }
          // This branch has no permission test, so a console reload runs directly.
          if (args[0].equalsIgnoreCase("reload"))
            {
              this.plugin.reloadConfig();
              sender.sendMessage("§6[KillEvent] §aPlugin reloaded.");
              return true;
            }
          if (args[0].equalsIgnoreCase("rl"))
            {
              this.plugin.reloadConfig();
              sender.sendMessage("§6[KillEvent] §aPlugin reloaded.");
              return true;
            }
          // Reached only when args[0] matched none of the five names, e.g. "/ke foo".
          sender.sendMessage("§6[KillEvent] §7The argument does not exist.");
          sender.sendMessage("§6[KillEvent] §7Type §e/ke help §7for help.");
          return true;
        }

        // Returning false makes Bukkit also print the command's usage text from the plugin
        // description after this hint.
        if (args.length == 0) {
          sender.sendMessage("§6[KillEvent] §7Type §e/ke help §7for help.");
          return false;
        }
    }
    else
    {
      Player p = (Player)sender;
      // Unlike the console branch, a player's unknown argument gets no reply: once all tests fail,
      // control drops to the final return true.
      if (args.length > 0)
      {
        if (args[0].equalsIgnoreCase("version"))
        {
          p.sendMessage("§6[KillEvent] §7Plugin version: §e" + this.plugin.version);
          p.sendMessage("§6[KillEvent] §7Author: §eSampleDev");
          return true;
        }
        if (args[0].equalsIgnoreCase("ver"))
        {
          p.sendMessage("§6[KillEvent] §7Plugin version: §e" + this.plugin.version);
          p.sendMessage("§6[KillEvent] §7Author: §eSampleDev");
          return true;
        }
        if (args[0].equalsIgnoreCase("help"))
        {
          p.sendMessage("§6[KillEvent] §e--------------------------");
          p.sendMessage("§6[KillEvent] §bKill Event Command Help");
          p.sendMessage("§6[KillEvent] §e");
          p.sendMessage("§6[KillEvent] §7- §e/killevent help §7Plugin help. (/ke help)");
          p.sendMessage("§6[KillEvent] §7- §e/killevent reload §7Reload configuration. (/ke rl)");
          p.sendMessage("§6[KillEvent] §7- §e/killevent version §7Plugin version. (/ke ver)");
          p.sendMessage("§6[KillEvent] §e");
          p.sendMessage("§6[KillEvent] §bVersion: §7" + this.plugin.version + "§b Author: §7SampleDev");
          p.sendMessage("§6[KillEvent] §e--------------------------");
          return true;
        }
        if (args[0].equalsIgnoreCase("reload"))
        {
          // With ke.admin the config reloads and the method returns. Without it, the No_Permission
          // text is sent and control falls through to the rl test, which cannot match "reload", so
          // the method ends at return true.
          if (p.hasPermission("ke.admin"))
          {
            this.plugin.reloadConfig();
            p.sendMessage("§6[KillEvent] §aPlugin reloaded.");
            return true;
          }
          FileConfiguration config = this.plugin.getConfig();
          // %player% in the No_Permission template becomes the refused player's name.
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("No_Permission").replace("%player%", p.getName())));
        }



        // Same permission rule as reload. A refused player gets the No_Permission text and the
        // method ends at the final return.
        if (args[0].equalsIgnoreCase("rl"))
        {
          if (p.hasPermission("ke.admin"))
          {
            this.plugin.reloadConfig();
            p.sendMessage("§6[KillEvent] §aPlugin reloaded.");
            return true;
          }
          FileConfiguration config = this.plugin.getConfig();
          p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("No_Permission").replace("%player%", p.getName())));
        }
      }
      else
      {
        // A bare /ke from a player only gets this hint, and true is returned, so no usage text
        // follows.
        p.sendMessage("§6[KillEvent] §7Type §e/ke help §7for help.");
      }
    }
    return true;
  }
}
