// Stand-in for the Bukkit server API: the potion effect types the plug-in adds.
package org.bukkit.potion;

public enum PotionEffectType {
  REGENERATION
}
