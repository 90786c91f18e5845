package fr.BraroRel.InteractiveChat;

import fr.BraroRel.NMQuestions.Lang;
import fr.BraroRel.NMQuestions.NMQuestions;

import java.util.ArrayList;

import mkremins.fanciful.FancyMessage;

import org.apache.commons.lang.Validate;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * One-shot chat prompt: captures the questioned player's next chat line, hides it from chat and
 * hands it to the callback.
 */
public abstract class Question implements Listener {

	private FancyMessage question;
	private Player player;
	private CC callback;
	private boolean enabled;	
	public static final Lang l = Lang.l;
	
	public static ArrayList<Question> waiting = new ArrayList<Question>();
	
	/**
	 * Disables this interactive chat instance if it's running and notify the player that it's been cancelled
	 */
	public static void disable(Question q, boolean notify) {
		waiting.remove(q);
		if (q == null) return;
		// Only an enabled question notifies, so disabling twice sends the cancel message at most
		// once.
		if (q.isEnabled() && notify) 
			q.getPlayer().sendMessage("\u00a7cInteractive chat has been cancelled.");
		q.setEnabled(false);
		HandlerList.unregisterAll(q);
	}
	
	public static void disable(CommandSender s, boolean notify) {
		waiting.remove(s);
		if (s == null) return;
		// Matches are collected first because disabling removes them from waiting, which would
		// break the loop iterating it.
		ArrayList<Question> toRemove = new ArrayList<Question>();
		for (Question q : waiting) {
			if (q != null && s.equals(q.getPlayer()))
				toRemove.add(q);
		}
		for (Question q : toRemove) {
			q.disable(notify);
			waiting.remove(q);
		}
	}
	
	/**
	 * Constructs a new interactive chat instance
	 * @param q the text to send at the beginning
	 * @param p the Player who will be questioned 
	 * @param cc the callback, after the player's answer
	 * @param autoAsk if the question must be sent right there
	 */
	public Question(FancyMessage q, Player p, CC cc, boolean autoAsk) {
		NMQuestions.pl.getServer().getPluginManager().registerEvents(this, NMQuestions.pl);
		Validate.notNull(q, "Null question provided");
		Validate.notNull(p, "Null player provided");
		Validate.notNull(cc, "Null callback provided");
		this.question = q;
		this.player = p;
		this.callback = cc;
		this.enabled = true;
		if (autoAsk) ask();
	}

	/**
	 * Constructs a new interactive chat instance (automatically asks)
	 */
	public Question(FancyMessage q, Player p, CC cc) {
		this(q, p, cc, true);
	}
	
	/**
	 * Asks question
	 */
	public void ask() {
		this.question.send(this.player);
		waiting.add(this);
	}	
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		if (!this.enabled) return;
		if (!e.getPlayer().equals(this.player)) return;
		// Disabling before the callback means a new Question created inside the callback is not
		// answered by this same line.
		this.disable(false); // we do not want to print the cancel message
		// Cancelling keeps the answer out of public chat.
		e.setCancelled(true);
		// The callback runs on the chat event's thread, which may not be the main server thread.
		this.callback.run(e.getMessage(), this.player);
	}
	
	/**
	 * Disables this interactive chat instance if it's running
	 * @param notify true if the player should be notified
	 */
	public void disable(boolean notify) {
		Question.disable(this, notify);
	}
	
	public FancyMessage getQuestion() {
		return question;
	}

	public Player getPlayer() {
		return player;
	}

	public CC getCallback() {
		return callback;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setQuestion(FancyMessage question) {
		this.question = question;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public void setCallback(CC callback) {
		this.callback = callback;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	
}
