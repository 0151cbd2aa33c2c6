// Stand-in for the Bukkit server API: the item types that the plug-in and its config.yml name.
package org.bukkit;

public enum Material {
  GOLDEN_APPLE, ARROW;

  /** The material of that name in any case, or null. */
  public static Material matchMaterial(String name) {
    // There are only two materials, so NETHERITE_SWORD gives null here, unlike Bukkit.
    for (Material material : values()) {
      if (material.name().equalsIgnoreCase(name)) {
        return material;
      }
    }
    return null;
  }
}
