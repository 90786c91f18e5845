/*
 * Finishes a deletion after the confirmation prompt: only "confirm", in any letter case, deletes,
 * and anything else, including the "cancel" click, just reports the cancellation.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.Replies;

import org.bukkit.entity.Player;

public class DeleteConfirmCC implements CC {
	
	String name;
	
	public DeleteConfirmCC(String n)
	{
		this.name = n;
	}
	
	@Override
	public void run(String reply, Player p) {
		if(reply.equalsIgnoreCase("confirm"))
			exec(name, p);
		else p.sendMessage(Lang.l.getDeletionCancelled());
	}
	
	/**
	 * Static so that DeleteIDCC can delete directly when confirmation is off; a successful "*"
	 * gets its own delete-all message instead of the per-name one.
	 */
	public static void exec(String name, Player p)
	{
		if(Replies.delete(name))
		{
			if("*".equals(name))
				p.sendMessage(Lang.l.getDeleteAll());
			else p.sendMessage(Lang.l.getDeleteSuccessful().replaceAll("%name", name));
		}
		else p.sendMessage(Lang.l.getDeleteDoesntExist().replaceAll("%name", name));
	}
}
