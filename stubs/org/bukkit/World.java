// Stand-in for the Bukkit server API: the world; its effects print a line.
package org.bukkit;

public class World {
  public void strikeLightningEffect(Location location) {
    Bukkit.getServer().print("Lightning effect at " + location);
  }
}
