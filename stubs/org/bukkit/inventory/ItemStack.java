// Stand-in for the Bukkit server API: one item.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type) {}
