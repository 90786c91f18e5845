package org.bukkit.event;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): a class whose {@link EventHandler} methods get events.
 */
public interface Listener {
}
