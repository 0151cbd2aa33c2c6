// Stand-in for the Bukkit server API: colour codes.
package org.bukkit;

public final class ChatColor {
  /** Turns altColorChar followed by a colour or format code into the § code. */
  public static String translateAlternateColorCodes(char altColorChar, String text) {
    // Keeps the code's case: &A gives §A, where Bukkit gives §a.
    return text.replaceAll("\\Q" + altColorChar + "\\E([0-9a-fk-orA-FK-OR])", "§$1");
  }
}
