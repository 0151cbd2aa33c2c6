// Stand-in for the Bukkit server API: a player's inventory; an item given prints a line.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerInventory {
  private final Player owner;

  public PlayerInventory(Player owner) {
    this.owner = owner;
  }

  public void addItem(ItemStack... items) {
    for (ItemStack item : items) {
      Bukkit.getServer().print(owner.getName() + " is given " + item);
    }
  }
}
