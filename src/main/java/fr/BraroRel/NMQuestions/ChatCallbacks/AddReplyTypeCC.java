/*
 * Turns the typed text into a Reply.Type with Reply.Type.parse and opens the content prompt,
 * carrying along the name from the previous step; the parse result is not checked here.
 */
package fr.BraroRel.NMQuestions.ChatCallbacks;

import fr.BraroRel.InteractiveChat.CC;
import fr.BraroRel.NMQuestions.Questions.AddAnswerQuestion;
import fr.BraroRel.NMQuestions.Reply;
import fr.BraroRel.NMQuestions.Reply.Type;

import org.bukkit.entity.Player;

public class AddReplyTypeCC implements CC {
	
	private String name;
	
	public AddReplyTypeCC(String n)
	{
		this.name = n;
	}

	@Override
	public void run(String reply, Player p) {
		Type t = Reply.Type.parse(reply);
		new AddAnswerQuestion(p, name, t);
	}
	
}
