/*
 * Plugin entry point: on enable it stores itself in the static pl, builds the Config, Lang and
 * Replies singletons and loads each from YAML. It then registers the chat and quit listeners and
 * the nmq and nmqcancel command executors. It also offers two static array helpers that the
 * command code uses to rebuild argument text.
 */
package fr.BraroRel.NMQuestions;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import net.cubespace.Yamler.Config.InvalidConfigurationException;

import org.bukkit.plugin.java.JavaPlugin;

public class NMQuestions extends JavaPlugin
{
	public static NMQuestions pl;
	public static Config c;
	public static Lang l;
	public static Replies r;

	public void onEnable()
	{
		// Set first because the Replies constructor and NMQCommand.ic read pl.
		pl = this;
		for (Field f : Pattern.class.getFields()) f.setAccessible(true); // Permet d'acceder au champs de la classe.
		// Runs before the executors are created, so Lang.l is already set when NMQCommand's static
		// field reads it.
		initConfig();
		getServer().getPluginManager().registerEvents(new ChatManager(), this);
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		getCommand("nmq").setExecutor(new NMQCommand());
		getCommand("nmqcancel").setExecutor(new NMQCancelCommand());
	}
	
	private void initConfig()
	{
		// Each object is stored both in its own class's static field and here, so either route
		// reaches the same instance.
		Config.c = c = new Config();
		Lang.l = l = new Lang();
		Replies.r = r = new Replies();
		// The three loads are independent: a bad file is logged, the next one still loads, and
		// enabling goes on.
		try
		{
			c.init();
		} catch (InvalidConfigurationException e)
		{
			getLogger().severe("Invalid config.yml");
			e.printStackTrace();
		}
		try
		{
			l.init();
		} catch (InvalidConfigurationException e)
		{
			getLogger().severe("Invalid lang.yml");
			e.printStackTrace();
		}
		try
		{
			r.init();
		} catch (InvalidConfigurationException e)
		{
			getLogger().severe("Invalid replies.yml");
			e.printStackTrace();
		}
	}

	public static String join(Object[] args, int i)
	{
		return join(args, " ", i);
	}

	public static String join(Object[] args, String separator, int i)
	{
		// On [a, b, c] with separator ", " and start 1, this gives "b, c"; a start at or past the
		// end gives the empty string, and null elements appear as null.
		if (i >= args.length) return "";
		StringBuilder s = new StringBuilder();
		for (; i < args.length; i++) {
			s.append((args[i] == null) ? "null" : args[i].toString());
			if (i != args.length - 1) s.append(separator);
		}
		return s.toString();
	}

	/**
	 * Puts every object above i to index 0
	 * 
	 * @param args
	 * @return [null if i >= args.length]
	 */
	public static String[] shift(String[] args, int i)
	{
		// For example, shift([a, b, c], 1) gives [b, c].
		if (i >= args.length) return null;
		String[] ret = new String[args.length - i];
		int index = 0;
		for (; i < args.length; i++)
		{
			ret[index++] = args[i];
		}
		return ret;
	}

}
