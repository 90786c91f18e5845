/*
 * Prompts for a new name for the given reply, shown in gold, and binds an EditNameCC to that Reply
 * so the answer renames it directly.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.EditNameCC;
import fr.BraroRel.NMQuestions.Reply;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EditNameQuestion extends Question {
	
	public EditNameQuestion(Player p, Reply r) {
		super(new FancyMessage("Please enter a new name for ").color(ChatColor.GREEN)
										.then(r.getName()).color(ChatColor.GOLD), 
				p, new EditNameCC(r));
	}
}
