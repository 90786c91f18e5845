/*
 * Second prompt of the add-reply flow: it asks for the reply type and lists the Reply.Type values
 * joined with ", " so the player sees the accepted choices. The answer goes, with the name already
 * chosen, to AddReplyTypeCC.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.AddReplyTypeCC;
import fr.BraroRel.NMQuestions.NMQuestions;
import fr.BraroRel.NMQuestions.Reply;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class AddTypeQuestion extends Question {

	public AddTypeQuestion(Player p, String name) {
		super(new FancyMessage("What type of reply do you want to create? "
							+ "("+NMQuestions.join(Reply.Type.values(), ", ", 0)+") ").color(ChatColor.GREEN)
								.then("(cancel)").color(ChatColor.RED).command("/nmqcancel"), 
		p, new AddReplyTypeCC(name));
	}

}
