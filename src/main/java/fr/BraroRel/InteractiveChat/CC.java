/*
 * Callback that receives a player's chat message together with that player.
 */
package fr.BraroRel.InteractiveChat;

import org.bukkit.entity.Player;

public interface CC {

	public void run(String message, Player p);
	
}
