/*
 * Holds the plugin's main settings, loaded from config.yml in the plugin data folder through the
 * Yamler library. Yamler maps each non-static field to a key of that file, so the values below are
 * defaults and renaming a field renames its key. Other code reaches the loaded settings through
 * the static instance c, which saveConfig also writes back to disk.
 */
package fr.BraroRel.NMQuestions;

import java.io.File;

import net.cubespace.Yamler.Config.Comment;
import net.cubespace.Yamler.Config.InvalidConfigurationException;

public class Config extends net.cubespace.Yamler.Config.Config {

	/**
	 * Shared instance that saveConfig saves; it has to be assigned before saveConfig is called.
	 */
	public static Config c;
	
	@Comment("This prefix will be displayed before every command, this isn't displayed when replying messages.")
	private String pluginPrefix = "§6[NMQuestions] ";
	@Comment("With this permission, you are able to implicitly bypass questions. You won't ever get any guide. Set to '' to disable.")
	private String bypassPermission = "";
	@Comment("With this permission, you are able to explicitly bypass questions by clicking a link in the answer. Set to '' to disable")
	private String expBypassPermission = "NMQuestions.explicitBypass";
	@Comment("This is the format that will be used to send a message answer. %bypass% can be configured in lang.yml")
	private String messageFormat = " \\n%answer%\\n%bypass%\\n ";
	@Comment("Delay to wait before the bypassCommand message appears. 2 = will go under most commands. 0 = will go over it. Feel free to adjust it.")
	private int ticksBeforeBypassCommand = 2;
	@Comment("Should we confirm deletion of replies?")
	private boolean confirmDelete = false;
	
	/**
	 * Reads the data folder from NMQuestions.pl, so the plugin instance must exist before a Config
	 * is built.
	 */
	public Config() {
		this.CONFIG_HEADER = new String[] {
				"Configuration for NMQuestions.", "Questions are located in questions.yml",
				"To add a new line in a message, please use \\n. Please note that an empty line must at least contain a character (can be space)."
		};
		this.CONFIG_FILE = new File(NMQuestions.pl.getDataFolder(), "config.yml");
	}
	
	/**
	 * A failed save is only printed, so callers carry on as though the save worked.
	 */
	public static void saveConfig() {
		try {
			c.save();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	public String getPluginPrefix() {
		return pluginPrefix;
	}

	public String getBypassPermission() {
		return bypassPermission;
	}

	public String getExpBypassPermission() {
		return expBypassPermission;
	}

	public String getMessageFormat() {
		return messageFormat;
	}

	public int getTicksBeforeBypassCommand() {
		return ticksBeforeBypassCommand;
	}
	
	public boolean isConfirmDelete() {
		return confirmDelete;
	}
	
}
