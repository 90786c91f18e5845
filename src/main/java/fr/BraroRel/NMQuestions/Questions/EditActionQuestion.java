/*
 * Prompts for a new action for the given reply and shows its name. The typed text goes to an
 * EditActionCC bound to that same Reply object, which changes it in place.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.EditActionCC;
import fr.BraroRel.NMQuestions.Reply;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EditActionQuestion extends Question {
	
	public EditActionQuestion(Player p, Reply r) {
		super(new FancyMessage("Please enter a new action for ").color(ChatColor.GREEN)
										.then(r.getName()), 
				p, new EditActionCC(r));
	}
}
