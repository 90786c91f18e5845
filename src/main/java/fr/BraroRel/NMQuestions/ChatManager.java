/*
 * Offers each chat message to the stored replies in list order, and the first reply whose answer
 * returns true cancels the chat event and ends the search.
 */
package fr.BraroRel.NMQuestions;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatManager implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		for (Reply r : Replies.r.getReplies()) {
			if (r.answer(e.getPlayer(), e.getMessage())) {
				e.setCancelled(true);
				return;
			}
		}
	}
	
}
