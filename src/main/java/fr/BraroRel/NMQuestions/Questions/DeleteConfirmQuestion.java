/*
 * Asks the player to confirm deleting the named reply. Clicking the confirm or cancel text sends
 * "confirm" or "cancel", which DeleteConfirmCC compares against, so these command strings must
 * stay in step with it.
 */
package fr.BraroRel.NMQuestions.Questions;

import fr.BraroRel.InteractiveChat.Question;
import fr.BraroRel.NMQuestions.ChatCallbacks.DeleteConfirmCC;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class DeleteConfirmQuestion extends Question {

	public DeleteConfirmQuestion(String n, Player p) {
		super(new FancyMessage(l.getSureToDelete().replaceAll("%name", n)).color(ChatColor.RED)
				.then(l.getConfirm()).command("confirm").color(ChatColor.DARK_RED)
				.then(" ").then(l.getOr()).color(ChatColor.RED)
				.then(" ").then(l.getCancel()).command("cancel").color(ChatColor.GREEN), 
				p, new DeleteConfirmCC(n));
	}

}
