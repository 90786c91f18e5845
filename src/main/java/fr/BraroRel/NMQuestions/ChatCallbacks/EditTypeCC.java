/*
 * Sets the reply's type from the typed text through Reply.Type.parse and reports it; the message
 * reads the type back after setting it, so it shows whatever parse returned.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.Reply;

import org.bukkit.entity.Player;

public class EditTypeCC implements CC {

	private Reply r;
	
	public EditTypeCC(Reply reply) {
		this.r=reply;
	}
	@Override
	public void run(String reply, Player p) {
		exec(r, reply, p);
	}
	
	public static void exec(Reply r, String type, Player p)
	{
		r.setType(Reply.Type.parse(type));
		p.sendMessage(Lang.l.getChangeReplyType().replaceAll("%name", r.getName()).replaceAll("%type", r.getType().toString()));
	}

}
