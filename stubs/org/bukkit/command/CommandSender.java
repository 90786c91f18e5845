package org.bukkit.command;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): whoever runs a command, a player or the console.
 */
public interface CommandSender {

	public void sendMessage(String message);

	public boolean hasPermission(String name);

}
