/*
 * Final step of the add-reply conversation: it receives the reply's content and stores a new Reply
 * built from the name and type gathered by earlier prompts. It then tells the sender the reply was
 * added and gives a clickable /nmq edit command for it.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Replies;
import fr.BraroRel.NMQuestions.Reply;
import fr.BraroRel.NMQuestions.Reply.Type;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddAnswerReplyCC implements CC {
	
	private String name;
	private Type type;
	
	public AddAnswerReplyCC(String n, Type t)
	{
		this.name = n;
		this.type = t;
	}
	
	@Override
	public void run(String reply, Player p) {
		exec(reply, p);
	}
	
	public void exec(String reply, CommandSender p) {
		// Only MESSAGE content has '&' codes turned into colours, so "&aHi" is stored as green
		// "Hi"; other types keep the raw text unchanged.
		Replies.add(new Reply(name, type, (type==Type.MESSAGE ? ChatColor.translateAlternateColorCodes('&', reply):reply)));
		new FancyMessage("You have succesfully added ").color(ChatColor.GREEN)
		.then(name).color(ChatColor.GOLD)
		.then(" to your replies.\n").color(ChatColor.GREEN)
		.then("/nmq edit "+name+" to edit it.").color(ChatColor.AQUA)
		.command("/nmq edit "+name)
		.send(p);
	}
	
	
	
}
