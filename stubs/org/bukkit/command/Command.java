package org.bukkit.command;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): a command that plugin.yml declares.
 */
public abstract class Command {

	private final String usage;

	protected Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

}
