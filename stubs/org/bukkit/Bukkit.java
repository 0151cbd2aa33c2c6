// Stand-in for the Bukkit server API: static access to the one running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  static Server server;

  public static Server getServer() {
    return server;
  }

  public static CommandSender getConsoleSender() {
    return server.console;
  }

  public static PluginManager getPluginManager() {
    return server.getPluginManager();
  }

  /** Sends the message to every online player and to the console. */
  public static void broadcastMessage(String message) {
    for (Player player : server.players.values()) {
      player.sendMessage(message);
    }
    server.console.sendMessage(message);
  }
}
