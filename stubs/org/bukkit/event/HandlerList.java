package org.bukkit.event;

import org.bukkit.Bukkit;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): takes a listener's handlers out of the running server.
 */
public class HandlerList {

	public static void unregisterAll(Listener listener) {
		Bukkit.getServer().getPluginManager().unregisterEvents(listener);
	}

}
