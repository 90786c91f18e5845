/*
 * Command executor that ends the sender's pending question through Question.disable with true. It
 * always returns true, so Bukkit never prints the usage text.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.InteractiveChat.Question;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class NMQCancelCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Question.disable(sender, true);
		return true;
	}

}
