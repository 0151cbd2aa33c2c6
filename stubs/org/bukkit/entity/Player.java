// Stand-in for the Bukkit server API: an online player; what reaches the player prints as [NAME] text.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
  private final String name;
  private final boolean playedBefore;
  private final PlayerInventory inventory = new PlayerInventory(this);
  /** The killer of the death being handled, set by the server; null without one. */
  public Player killer;

  public Player(String name, boolean playedBefore) {
    this.name = name;
    this.playedBefore = playedBefore;
  }

  public String getName() {
    return name;
  }

  /** The UUID that an offline-mode server gives this name. */
  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  public Player getPlayer() {
    return this;
  }

  public Player getKiller() {
    return killer;
  }

  public boolean hasPlayedBefore() {
    return playedBefore;
  }

  /** Operators have every permission, others none. */
  public boolean hasPermission(String permission) {
    // The permission is ignored. Bukkit also grants non-operators any permission that defaults to
    // true.
    return Bukkit.getServer().ops.contains(name.toLowerCase());
  }

  public Location getLocation() {
    return new Location(name);
  }

  public World getWorld() {
    return Bukkit.getServer().world;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  public void sendMessage(String message) {
    Bukkit.getServer().print("[" + name + "] " + message);
  }

  public void setHealth(double health) {
    Bukkit.getServer().print(name + "'s health is set to " + health);
  }

  public void addPotionEffect(PotionEffect effect) {
    Bukkit.getServer().print(name + " gets " + effect);
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    Bukkit.getServer().print(name + " hears " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
  }
}
