/*
 * Reads and updates three per-player integer counters (Kills, Deaths and Killstreak), each stored
 * as a top-level key in that player's YAML file. Every method rebuilds the file path from the
 * player's UUID and loads a fresh configuration from disk. The writers save it straight back, so
 * no state is held between calls and each call sees the last saved value. Write failures are
 * printed and swallowed, and callers get no signal that a value was not stored.
 */
package deew.kso.commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Each player's stats live in their own YAML file under plugins/KillEvent/Players, keyed by UUID
 * alone, so a name change keeps the same file.
 */
public class Methoden {
  public static Integer getKills(Player p) {
    // The file name holds the UUID, e.g. "Stats.<uuid>.yml"; every method below builds
    // the same path and must stay in step with this one.
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml"); //Some loading stuff for retrieving the datafiles data.
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    // getInt yields 0 when the key is absent, so a player with no file or no Kills entry reports 0
    // rather than failing.
    return cfg.getInt("Kills");
  }

  public static Integer getDeaths(Player p) { //Same as the other Method but for the Death file entry.
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    return cfg.getInt("Deaths");
  }
  
  public static void addKills(Player p, int kills) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    // Read-add-write on a freshly loaded copy: with 4 stored kills and kills = 2, the file ends at
    // 6. A negative argument subtracts instead.
    int stand = cfg.getInt("Kills");
    stand += kills;
    cfg.set("Kills", stand);
    try {
      cfg.save(file);
    } catch (IOException e) {
      // On a failed save the updated value is lost with this local config object, so the file
      // keeps its old count.
      e.printStackTrace();
    }
  }
  
  public static void addDeaths(Player p, int deaths) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    int stand = cfg.getInt("Deaths");
    stand += deaths;
    cfg.set("Deaths", stand);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static void removeKills(Player p, int kills) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    int stand = cfg.getInt("Kills");
    // No lower bound is applied, so 2 stored kills minus 5 saves -3.
    stand -= kills;
    cfg.set("Kills", stand);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static void removeDeaths(Player p, int deaths) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    int stand = cfg.getInt("Deaths");
    stand -= deaths;
    cfg.set("Deaths", stand);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static void setKills(Player p, int kills) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    // Overwrites the previous count outright. The other counters in the file survive because the
    // whole loaded config is saved back and only this key changes.
    cfg.set("Kills", kills);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static void setDeaths(Player p, int deaths) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    cfg.set("Deaths", deaths);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }	
  }
  
  /**
   * Same read-add-write pattern as addKills, under the Killstreak key. A missing entry starts from
   * 0.
   */
  public static void addKS(Player p, int Killstreak) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    int stand = cfg.getInt("Killstreak");
    stand += Killstreak;
    cfg.set("Killstreak", stand);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static Integer getKS(Player p) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    return cfg.getInt("Killstreak");
  }
  
  /**
   * Writes the streak as given. Like the other setters, it does not check the sign.
   */
  public static void setKS(Player p, int Killstreak) {
    File file = new File("plugins/KillEvent/Players", "Stats." + p.getUniqueId().toString() + ".yml");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    cfg.set("Killstreak", Killstreak);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }	
  }
}
