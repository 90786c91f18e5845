/*
 * Turns a typed reply name into its edit panel, or sends an invalid-ID message when no reply has
 * that name.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.InteractiveChat.CC;

import org.bukkit.entity.Player;

public class EditReplyCC implements CC {

	@Override
	public void run(String reply, Player p) {
		exec(reply, p);
	}

	/**
	 * Static, so the same lookup can run without a prompt and CC instance.
	 */
	public static void exec(String reply, Player p) {
		Reply r = Replies.get(reply);
		if (r == null) {
			p.sendMessage(Lang.l.getInvalidID());
			return;
		}
		new EditResponse(r).send(p);
	}
	
}
