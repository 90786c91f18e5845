package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server (not Bukkit's code): loads the plug-in that plugin.yml names, in a class loader of
 * its own as a server does, enables it, then runs a console that reads one line at a time:
 * "console: LINE" runs a command as the console, "NAME: /LINE" as player NAME, "NAME: TEXT" has NAME chat,
 * "NAME quits" has NAME leave. Operators have every permission, other players none.
 */
public class Server {

	private final PrintStream out;
	private final List<String> operators;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final CommandSender console = new Sender("console");

	/**
	 * Starts the server in folder; what each one is sent is printed to out.
	 */
	@SuppressWarnings("unchecked")
	public Server(File folder, PrintStream out, String... operators) throws Exception {
		this.out = out;
		this.operators = Arrays.asList(operators);
		Bukkit.setServer(this);
		URL pluginYml = Server.class.getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
		String classes = pluginYml.toString();
		JavaPlugin plugin = (JavaPlugin) new PluginClassLoader(new URL(classes.substring(0, classes.length() - "plugin.yml".length())))
				.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, new File(folder, "plugins" + File.separator + description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] operators) throws Exception {
		new Server(new File("."), System.out, operators).run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	/**
	 * Runs each line of the console until its end.
	 */
	public void run(BufferedReader console) throws IOException {
		for (String line = console.readLine(); line != null; line = console.readLine()) {
			try {
				line(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	private void line(String line) {
		int colon = line.indexOf(": ");
		if (colon < 0 && line.endsWith(" quits")) {
			Player player = players.get(line.substring(0, line.length() - " quits".length())); // the same player when they come back
			if (player != null) pluginManager.callEvent(new PlayerQuitEvent(player));
		} else if (colon < 0) {
			out.println("Lines are: console: LINE | NAME: /LINE | NAME: TEXT | NAME quits");
		} else if (line.startsWith("console: ")) {
			dispatchCommand(console, line.substring(colon + 2));
		} else {
			String name = line.substring(0, colon);
			String text = line.substring(colon + 2);
			Player player = players.computeIfAbsent(name, OnlinePlayer::new);
			if (text.startsWith("/")) {
				dispatchCommand(player, text);
				return;
			}
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) out.println("<" + name + "> " + text);
		}
	}

	/**
	 * Runs the command that commandLine names, its leading / left out or not.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + line);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Loads the plug-in's own classes itself, so that each start has them anew; the server's, org.bukkit, are shared.
	 */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL classes) {
			super(new URL[] { classes }, Server.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && !name.startsWith("org.bukkit.")) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException e) {
						// a library's or Java's class: the server's class loader has it
					}
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}

	}

	private class Sender implements CommandSender {

		private final String name;

		Sender(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return this == console || operators.contains(name);
		}

	}

	private class OnlinePlayer extends Sender implements Player {

		OnlinePlayer(String name) {
			super(name);
		}

		@Override
		public void sendRawMessage(String message) {
			sendMessage(message);
		}

	}

}
