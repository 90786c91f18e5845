/*
 * Registered in onEnable, it passes every quitting player to Question.disable with false as its
 * second argument.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.InteractiveChat.Question;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener
{

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		Question.disable(e.getPlayer(), false);
	}

}
