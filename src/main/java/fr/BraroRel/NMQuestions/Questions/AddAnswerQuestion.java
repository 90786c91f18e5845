/*
 * Third prompt of the add-reply flow: it asks for the content and hands the name and type
 * collected so far to AddAnswerReplyCC, with a clickable "(cancel)" that runs /nmqcancel.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.AddAnswerReplyCC;
import fr.BraroRel.NMQuestions.Reply.Type;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class AddAnswerQuestion extends Question {

	public AddAnswerQuestion(Player p, String name, Type t) {
		super(new FancyMessage("What is the reply's content? ").color(ChatColor.GREEN)
											.then("(cancel)").color(ChatColor.RED).command("/nmqcancel"), 
				p, new AddAnswerReplyCC(name, t));
	}

}
