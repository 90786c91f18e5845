/*
 * Asks which reply to delete and hands the answer to a fresh DeleteIDCC, which reads the confirm
 * setting when it is built; unlike the add prompts, this one offers no cancel link.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.DeleteIDCC;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class DeleteIDQuestion extends Question {

	public DeleteIDQuestion(Player p) {
		super(new FancyMessage("What reply do you want to delete? (specify ID)").color(ChatColor.RED), p, new DeleteIDCC());
	}

}
