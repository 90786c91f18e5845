/*
 * Renames a reply from the typed text and reports both the old and the new names.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.Reply;

import org.bukkit.entity.Player;

public class EditNameCC implements CC {

	private Reply r;
	
	public EditNameCC(Reply reply) {
		this.r=reply;
	}

	@Override
	public void run(String reply, Player p) {
		exec(r, reply, p);
	}
	
	public static void exec(Reply r, String name, Player p)
	{
		// All spaces are removed, so "my reply" becomes "myreply".
		name = name.replaceAll(" ", "");
		// The old name must be read before setName overwrites it.
		String n = r.getName();
		r.setName(name);
		p.sendMessage(Lang.l.getChangeReplyName().replaceAll("%old", n).replaceAll("%new", r.getName()));
	}
}
