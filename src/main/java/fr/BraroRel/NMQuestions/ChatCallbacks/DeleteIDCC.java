/*
 * Handles the name typed for deletion, either asking for confirmation or deleting at once,
 * depending on the confirm flag.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Config;
import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.Questions.DeleteConfirmQuestion;
import fr.BraroRel.NMQuestions.Replies;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class DeleteIDCC implements CC {
	
	/**
	 * Read from the config when each instance is built; setConfirm overrides it for that instance
	 * only.
	 */
	boolean confirm = Config.c.isConfirmDelete();

	@Override
	public void run(String reply, Player p) {
		if(confirm)
			if(Replies.get(reply)==null && !"*".equals(reply))
			{
				new FancyMessage(Lang.l.getDeleteDoesntExist().replaceAll("%name", reply))
				.color(ChatColor.RED)
				.then(Lang.l.getRetry()).color(ChatColor.AQUA)
				.command("/nmq delete").send(p);
			}
			else new DeleteConfirmQuestion(reply, p);
		else DeleteConfirmCC.exec(reply, p);
			
	}
	
	public void setConfirm(boolean confirm) {
		this.confirm = confirm;
	}

}
