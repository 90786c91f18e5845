/*
 * Prompts for a new type for the given reply, listing the Reply.Type values and a clickable
 * "(cancel)" that runs /nmqcancel. The answer goes to an EditTypeCC bound to the same Reply, which
 * changes its type in place.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.EditTypeCC;
import fr.BraroRel.NMQuestions.NMQuestions;
import fr.BraroRel.NMQuestions.Reply;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EditTypeQuestion extends Question {
	
	public EditTypeQuestion(Player p, Reply reply) {
		super(new FancyMessage("Please enter a new type for ").color(ChatColor.GREEN)
								.then(reply.getName()).color(ChatColor.YELLOW)
								.then(" ("+NMQuestions.join(Reply.Type.values(), ", ", 0)+") ")
								.then("(cancel)").color(ChatColor.RED).command("/nmqcancel"), 
										p, new EditTypeCC(reply));
	}
}
