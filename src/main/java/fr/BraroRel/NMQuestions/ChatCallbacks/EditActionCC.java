/*
 * Stores the typed text unchanged as the reply's new action and echoes the reply's name, type and
 * new action. Because exec takes the reply as a parameter, it also works without an instance.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.Reply;

import org.bukkit.entity.Player;

public class EditActionCC implements CC {
	
	private Reply r;

	public EditActionCC(Reply reply) {
		this.r = reply;
	}

	@Override
	public void run(String reply, Player p) {
		exec(r, reply, p);
	}
	
	public static void exec(Reply r, String action, Player p)
	{
		r.setAction(action);
		p.sendMessage(Lang.l.getNewActionForReply().replaceAll("%name", r.getName()).replaceAll("%type", r.getType().toString()).replaceAll("%action", r.getAction()));
	}

}
