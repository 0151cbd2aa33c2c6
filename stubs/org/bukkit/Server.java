// Stand-in for the Bukkit server: loads the plug-in that plugin.yml names and, from main, runs a console
// that reads lines from standard input. What reaches the console, a player or the world prints a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  /** Every line printed, in order. */
  public final List<String> log = new ArrayList<>();
  public final CommandSender console = this::print;
  public final World world = new World();
  /** Names of the operators, in lower case. */
  public final Set<String> ops = new HashSet<>();
  public final PluginDescriptionFile description;
  public final JavaPlugin plugin;
  final Map<String, Player> players = new LinkedHashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Command> commands = new HashMap<>();
  /** The names that have joined, kept across runs, for hasPlayedBefore. */
  private final Path playedFile = Path.of("played.txt");
  private final Set<String> played = new LinkedHashSet<>();

  /** Reads plugin.yml, creates the plug-in's main class and enables it. */
  @SuppressWarnings("unchecked")
  public Server() throws Exception {
    Bukkit.server = this;
    if (Files.exists(playedFile)) {
      played.addAll(Files.readAllLines(playedFile));
    }
    try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
      description = new PluginDescriptionFile(in);
    }
    ((Map<String, Map<String, String>>) description.yaml.get("commands"))
        .forEach((name, keys) -> commands.put(name.toLowerCase(), new Command(name, keys.get("usage"))));
    plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main")).getDeclaredConstructor().newInstance();
    plugin.onEnable();
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (boolean running = true; running; ) {
      String line = in.readLine();
      try {
        running = server.line(line == null ? "stop" : line);
      } catch (Exception e) {
        server.print("Error: " + e);
      }
    }
  }

  /**
   * Runs one console line: join NAME, kill VICTIM [KILLER], op NAME, NAME /COMMAND ARGS...,
   * COMMAND ARGS... or stop. Returns false once stopped.
   */
  public boolean line(String line) throws IOException {
    String[] words = line.trim().split("\\s+");
    switch (words[0]) {
      case "":
        break;
      case "stop":
        plugin.onDisable();
        return false;
      case "op":
        ops.add(words[1].toLowerCase());
        break;
      case "join":
        Player player = new Player(words[1], played.contains(words[1]));
        players.put(words[1].toLowerCase(), player);
        print(words[1] + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        if (played.add(words[1])) {
          Files.write(playedFile, played);
        }
        break;
      case "kill":
        Player victim = getPlayer(words[1]);
        victim.killer = words.length > 2 ? getPlayer(words[2]) : null;
        PlayerDeathEvent death = new PlayerDeathEvent(victim,
            words[1] + (victim.killer == null ? " died" : " was slain by " + victim.killer.getName()));
        pluginManager.callEvent(death);
        if (death.getDeathMessage() != null) {
          Bukkit.broadcastMessage(death.getDeathMessage());
        }
        break;
      default:
        boolean byPlayer = words.length > 1 && words[1].startsWith("/");
        CommandSender sender = byPlayer ? getPlayer(words[0]) : console;
        String[] typed = byPlayer ? Arrays.copyOfRange(words, 1, words.length) : words;
        String label = typed[0].replaceFirst("^/", "");
        Command command = getCommand(label);
        if (command == null) {
          sender.sendMessage("Unknown command.");
        } else {
          command.execute(sender, label, Arrays.copyOfRange(typed, 1, typed.length));
        }
    }
    return true;
  }

  /** Prints a line to the console. */
  public void print(String text) {
    log.add(text);
    System.out.println(text);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  /** The online player of that name in any case, or null. */
  public Player getPlayer(String name) {
    // Needs the whole name, while Bukkit's getPlayer also matches a name that starts with it.
    return players.get(name.toLowerCase());
  }

  /** The plugin.yml command of that name in any case, or null. */
  public Command getCommand(String name) {
    return commands.get(name.toLowerCase());
  }
}
