// Stand-in for the Bukkit server API: the base of a plug-in, with its description, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
  /** Set before the subclass's fields, which may read it. */
  private final PluginDescriptionFile description = Bukkit.getServer().description;
  private FileConfiguration config;

  public void onEnable() {}

  public void onDisable() {}

  public PluginDescriptionFile getDescription() {
    return description;
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public Command getCommand(String name) {
    return getServer().getCommand(name);
  }

  /** plugins/NAME, NAME from plugin.yml. */
  public File getDataFolder() {
    return new File("plugins", description.getName());
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  /** Rereads config.yml from the data folder, with the bundled one as its defaults. */
  public void reloadConfig() {
    config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
    // Only copyDefaults uses these defaults; Bukkit's getters would also fall back to them.
    config.defaults = new YamlConfiguration();
    try (InputStream in = bundledConfig()) {
      config.defaults.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void saveConfig() {
    try {
      getConfig().save(new File(getDataFolder(), "config.yml"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Writes the bundled config.yml into the data folder unless one is there. */
  public void saveDefaultConfig() {
    File file = new File(getDataFolder(), "config.yml");
    if (file.exists()) {
      return;
    }
    file.getParentFile().mkdirs();
    try (InputStream in = bundledConfig()) {
      Files.copy(in, file.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private InputStream bundledConfig() {
    return getClass().getClassLoader().getResourceAsStream("config.yml");
  }
}
