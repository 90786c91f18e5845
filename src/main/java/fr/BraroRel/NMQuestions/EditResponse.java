/*
 * Builds the clickable chat panel for one reply. The name, type and action each run an "/nmq edit
 * <name> <field>" command when clicked. Each recognizer line suggests a removal command and then
 * adds its own data through appendDisplayData.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.NMQuestions.recognizer.Recognizer;

import mkremins.fanciful.FancyMessage;

import org.bukkit.ChatColor;

public class EditResponse extends FancyMessage {

	public EditResponse(Reply r) {
		super("Click on any value to change it.");
		this.color(ChatColor.YELLOW).then("\n");
		this.then("============ ") 
		.color(ChatColor.GREEN)
		.then(r.getName())
		.color(ChatColor.YELLOW)
		.tooltip("§6Click to edit")
		.command("/nmq edit " + r.getName() + " name").then(" ============")
		.color(ChatColor.GREEN)
		.then("\n");
		this.then("Type: ")
		.color(ChatColor.GREEN).then(r.getType().toString())
		.color(ChatColor.GOLD)
		.tooltip("§6Click to edit")
		.command("/nmq edit " + r.getName() + " type")
		.then("\n");
		this.then("Action: ")
		.color(ChatColor.GREEN).then(r.getAction())
		.color(ChatColor.GOLD)
		.tooltip("§6Click to edit")
		.command("/nmq edit " + r.getName() + " action")
		.then("\n");
		this.then("Recognizers:").color(ChatColor.GREEN).then("\n");
		// A reply without a recognizer list is deleted on the spot, and the panel stops here,
		// holding only the part built so far.
		if (r.getRecognizers() == null) {
			Replies.delete(r.getName());
			NMQuestions.pl.getLogger().severe("Forcibly deleted " + r.getName() + " because of inconsistent data. (missing recognizers)");
			return;
		}
		if (!r.getRecognizers().isEmpty()) {
			// The index is counted before the null check, so it keeps the 1-based list position.
			// With [A, null, B], B gets index 3.
			int i = 0;
			for (Recognizer recognizer : r.getRecognizers()) {
				i++;
				if (recognizer == null) continue;
				this.then(recognizer.getDisplayName())
				.tooltip("§cClick to delete")
				.suggest("/nmq edit " + r.getName() + " recognizers remove " + i);
				this.then(" - ").color(ChatColor.GRAY);
				recognizer.appendDisplayData(this, r.getName(), i);
				this.then("\n");
			}
			// Blanks the newline added after the last recognizer, so the panel does not end in an
			// empty line.
			this.text("");
		} else this.then("§cNone");
	}
}
