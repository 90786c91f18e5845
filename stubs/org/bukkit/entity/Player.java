package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): a player on the server.
 */
public interface Player extends CommandSender {

	/**
	 * Sends a JSON chat component, shown as it is.
	 */
	public void sendRawMessage(String message);

}
