/*
 * Prompts a player for the name of the reply to edit, with a red clickable "(cancel)" that runs
 * /nmqcancel, and hands the typed answer to EditReplyCC.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.InteractiveChat.Question;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class EditIDQuestion extends Question {

	public EditIDQuestion(Player p) {
		super(
				new FancyMessage(l.getMissingIDEdit()).color(ChatColor.GREEN).then("(cancel)").color(ChatColor.RED).command("/nmqcancel")
				, p, new EditReplyCC()
				);
	}

}
