/*
 * Builds a clickable list of every stored reply. Each entry shows the reply's name, which opens
 * the edit panel, then its type, colored and with the action as a tooltip, and then a delete link
 * that sends a confirmation. The header carries a "(delete all)" link.
 */
package fr.BraroRel.NMQuestions;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;

public class ListResponse extends FancyMessage {

	public ListResponse() {
		super("List of all replies: ");
		this.color(ChatColor.GREEN);
		// The argument "*" asks the delete command to remove every reply.
		this.then("(delete all)").color(ChatColor.RED).command("/nmq delete *").tooltip("§c§lA confirmation will be sent");
		this.then("\n");
		for (Reply r : Replies.r.getReplies()) {
			this.then(r.getName())
				.color(ChatColor.GOLD)
				.tooltip("§6Click to edit")
				.command("/nmq edit " + r.getName());
			this.then(" ");
			this.then(r.getType() == Reply.Type.MESSAGE ? "message" : "command")
				.color(r.getType() == Reply.Type.MESSAGE ? ChatColor.GREEN : ChatColor.YELLOW)
				.tooltip(r.getAction());
			this.then(" ");
			this.then("(delete)")
				.command("/nmq delete " + r.getName())
				.color(ChatColor.RED)
				.tooltip("§c§lA confirmation will be sent");
			this.then("\n");
		}
		// Blanks the final newline so the list does not end in an empty line.
		this.text("");
	}
	
}
