/*
 * Tests whole sentences against a stored regular expression, compiling it lazily and caching one
 * Matcher that is reused between calls. An edit first checks that the new expression compiles,
 * then stores it and clears the cached matcher so the next match recompiles.
 */
package fr.BraroRel.NMQuestions.recognizer;

import fr.BraroRel.NMQuestions.NMQuestions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class RegexRecognizer implements Recognizer {

	private Matcher matcher;
	
	public String regex;
	
	public RegexRecognizer(String regex) {
		this.regex = regex;
	}

	public RegexRecognizer() {
		this("Defaul?t? regex? sent[ea]n[cs]*e");
	}
	
	@Override
	public boolean matches(String message) {
		// On the first call, or the first after an edit, the matcher is created already bound to
		// this message. Matcher.matches requires the entire message to fit the pattern, not just
		// part of it.
		if(this.matcher==null&&this.regex!=null) {
			this.matcher = Pattern.compile(this.regex).matcher(message);
			return matcher.matches();
		}
		// reset rebinds the cached matcher to the new message, so no pattern is recompiled.
		return this.matcher.reset(message).matches();
	}

	@Override
	public String getDisplayName() {
		return "§eRegex";
	}

	@Override
	public void appendDisplayData(FancyMessage fm, String id, int num) {
		fm.then(this.regex)
			.color(ChatColor.AQUA)
			.tooltip("§6Click to edit")
			.suggest("/nmq edit "+id+" recognizer edit "+num+" ");
	}

	@Override
	public void parseEdit(String[] data, CommandSender sender) {
		String regex = NMQuestions.join(data, 0);
		try {
			// This compile only checks the syntax. On failure the previous regex and cached
			// matcher remain in use.
			Pattern.compile(regex);
		} catch(PatternSyntaxException ex) {
			sender.sendMessage("§cInvalid regex: "+ex.getDescription());
			return;
		}
		this.regex = regex;
		// Drop the cached matcher so the new regex gets compiled on next use
		this.matcher = null;
		sender.sendMessage("§aSuccessfuly changed regex to:\n§r"+this.regex);
	}
	
}
