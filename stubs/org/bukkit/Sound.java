// Stand-in for the Bukkit server API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
  LEVEL_UP, CHICKEN_EGG_POP, ANVIL_LAND, BLAZE_DEATH, GHAST_SCREAM, ENDERMAN_SCREAM, NOTE_PIANO, NOTE_STICKS
}
