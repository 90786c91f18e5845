package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): the plug-in's main class, created and enabled by the {@link Server}.
 */
public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;

	/**
	 * Called by the server before it enables the plug-in.
	 */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

}
