package org.bukkit.command;

/**
 * Stand-in for the Bukkit server (not Bukkit's code).
 */
public interface CommandExecutor {

	/**
	 * @return false to have the command's usage sent to the sender
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args);

}
