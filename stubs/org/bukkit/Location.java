// Stand-in for the Bukkit server API: a place in the world, named by the player standing there.
package org.bukkit;

public record Location(String of) {}
