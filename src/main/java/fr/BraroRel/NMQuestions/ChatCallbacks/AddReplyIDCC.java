/*
 * Handles the name typed for a new reply: "null" in any letter case, such as "NULL", is refused
 * with a clickable retry of /nmq add, while any other text moves on to asking for the reply's
 * type.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.Questions.AddTypeQuestion;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class AddReplyIDCC implements CC {

	@Override
	public void run(String reply, Player p) {
		if(reply.toLowerCase().equals("null"))
		{
			new FancyMessage(Lang.l.getInvalidReplyName().replaceAll("%name", reply))
			.color(ChatColor.RED)
			.then(Lang.l.getRetry()).color(ChatColor.AQUA)
			.command("/nmq add")
			.send(p);
			return;
		}
		new AddTypeQuestion(p, reply);
	}

}
