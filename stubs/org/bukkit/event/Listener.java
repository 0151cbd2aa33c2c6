// Stand-in for the Bukkit server API: a class with event methods.
package org.bukkit.event;

public interface Listener {}
