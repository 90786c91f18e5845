package org.bukkit.event;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): handlers get an event in this order, LOWEST first.
 */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
