/*
 * Represents one automatic reply, which pairs a name with a list of text recognizers and an
 * action. answer() first skips players who hold the bypass permission, then tests the text against
 * the recognizers. On a match it dispatches the action as the player's command or as a console
 * command, or it sends the action to the player as a message. The setters write changes through
 * Replies, and setName also re-registers the reply under its new name.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.NMQuestions.recognizer.Recognizer;
import fr.BraroRel.NMQuestions.recognizer.RegexRecognizer;
import fr.BraroRel.NMQuestions.recognizer.SimilarityRecognizer;

import java.util.ArrayList;
import java.util.List;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Reply 
{
	public static enum Type
	{
		SERVERCOMMAND("ServerCommand"), PLAYERCOMMAND("PlayerCommand"), MESSAGE("Message");
		
		String name;
		
		Type(String name)
		{
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
		
		public static Type parse(String s)
		{
			// Only the first letter counts, in any case: "Server…" gives SERVERCOMMAND and "p…"
			// gives PLAYERCOMMAND. Any other string, including an empty one, falls back to
			// MESSAGE.
			return s.toLowerCase().startsWith("s") ? SERVERCOMMAND : (s.toLowerCase().startsWith("p") ? PLAYERCOMMAND : MESSAGE);
		}
	}
	
	public String name;
	public Type type;
	public String action;
	public List<Recognizer> recognizers;
	
	public Reply(String name, List<Recognizer> recognizers, Type type, String action)
	{
		this.name = name;
		this.recognizers = recognizers;
		this.type = type;
		this.action = action;
		// Appends to the caller's list, so that list must be mutable. The two built-in recognizers
		// are checked after any recognizers the caller supplied.
		this.recognizers.add(new SimilarityRecognizer());
		this.recognizers.add(new RegexRecognizer());
	}
	
	
	private Reply() {}
	public Reply(String name){ this(name, new ArrayList<Recognizer>(), Type.MESSAGE, "Default text");
	}
	public Reply(String name, Type type, String action){ this(name, new ArrayList<Recognizer>(), type, action);
	}
	
	/**
	 * @param text
	 * @return true if recognized
	 */
	private boolean matches(String text)
	{
		// Returns at the first recognizer that matches, so the checks after it never run.
		for (Recognizer r : recognizers)
		{
			if (r.matches(text)) return true;
		}
		return false;
	}
	
	/**
	 * @param p
	 * @param text
	 * @return true if answer was valid
	 */
	public boolean answer(Player p, String text)
	{
		// An empty configured permission turns the bypass check off. Players who hold the
		// permission never trigger any reply.
		if (!"".equals(Config.c.getBypassPermission()) && p.hasPermission(Config.c.getBypassPermission())) return false;
		if (!matches(text)) return false;
		
		if (type == Type.PLAYERCOMMAND)
		{
	        Bukkit.dispatchCommand(p, action);
	        if (p.hasPermission(Config.c.getExpBypassPermission()))
	        	sendCommandBypass(p, text);
		}
		else if (type == Type.SERVERCOMMAND)
		{
	        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), action);
	        if (p.hasPermission(Config.c.getExpBypassPermission()))
	        	sendCommandBypass(p, text);
		}
		else if (type == Type.MESSAGE)
		{
			// The blank lines set the reply apart from the surrounding chat.
			new FancyMessage("\n" + action + "\n").send(p);
		}
		else return false;
		return true;
	}
	
	
	private void sendCommandBypass(Player p, String text) 
	{
	}


	/**
	 * Also saves
	 */
	public void setName(String name) 
	{
		// Removes the entry under the old name before renaming, so the registry only holds the
		// reply under its new name.
		Replies.delete(this.name);
		this.name = name;
		Replies.add(this);
		save();
	}
	/**
	 * Also saves
	 * @param type
	 */
	public void setType(Type type) {
		this.type = type;
		save();
	}
	/**
	 * Also saves
	 * @param action
	 */
	public void setAction(String action) {
		this.action = action;
		save();
	}
	
	public void save()
	{
		Replies.saveConfig();
	}


	public String getName() {
		return name;
	}


	public Type getType() {
		return type;
	}


	public String getAction() {
		return action;
	}


	public List<Recognizer> getRecognizers() {
		return recognizers;
	}
}
