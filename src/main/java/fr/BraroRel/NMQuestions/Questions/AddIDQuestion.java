/*
 * First prompt of the add-reply flow: it asks for the new reply's name with localized prompt and
 * cancel texts and passes the answer to AddReplyIDCC.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.AddReplyIDCC;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class AddIDQuestion extends Question {

	public AddIDQuestion(Player p) {
		super(new FancyMessage(l.getNewReplyIDPrompt()).color(ChatColor.GREEN)
								.then("("+l.getCancel()+")").command("/nmqcancel").color(ChatColor.RED), p, new AddReplyIDCC());
	}

}
