package org.bukkit;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): the static access to the running stand-in {@link Server}.
 */
public final class Bukkit {

	private static Server server;

	private Bukkit() {}

	/**
	 * This replaces any earlier server, unlike Bukkit, whose setServer throws once a server is
	 * set.
	 */
	static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

}
