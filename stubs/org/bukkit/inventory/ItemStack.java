// Stand-in for the Bukkit server API: one item.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type) {
  /** As on the server, an item needs a material. */
  public ItemStack {
    if (type == null) {
      throw new IllegalArgumentException("Material cannot be null");
    }
  }
}
