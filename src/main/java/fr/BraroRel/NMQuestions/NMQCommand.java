/*
 * Handles the admin command, whose first argument picks an action by its first letter: a adds, l
 * lists, d or r deletes, and e edits. Every path first requires the NMQuestions.admin permission.
 * With few arguments, a player is handed a question object that asks for the rest in chat. With
 * enough arguments, the matching chat-callback class runs at once with them. Recognizer edits,
 * additions and deletions act on the Reply returned by Replies.get and then call
 * Replies.saveConfig to persist the change.
 */
package fr.BraroRel.NMQuestions;

import fr.BraroRel.NMQuestions.ChatCallbacks.AddAnswerReplyCC;
import fr.BraroRel.NMQuestions.ChatCallbacks.AddReplyIDCC;
import fr.BraroRel.NMQuestions.ChatCallbacks.DeleteIDCC;
import fr.BraroRel.NMQuestions.ChatCallbacks.EditActionCC;
import fr.BraroRel.NMQuestions.ChatCallbacks.EditNameCC;
import fr.BraroRel.NMQuestions.ChatCallbacks.EditTypeCC;
import fr.BraroRel.NMQuestions.Questions.AddAnswerQuestion;
import fr.BraroRel.NMQuestions.Questions.AddIDQuestion;
import fr.BraroRel.NMQuestions.Questions.DeleteIDQuestion;
import fr.BraroRel.NMQuestions.Questions.EditActionQuestion;
import fr.BraroRel.NMQuestions.Questions.EditNameQuestion;
import fr.BraroRel.NMQuestions.Questions.EditTypeQuestion;
import fr.BraroRel.NMQuestions.recognizer.Recognizer;

import mkremins.fanciful.FancyMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NMQCommand  implements CommandExecutor
{
	/**
	 * Read when this class is first loaded, so it must not be loaded before NMQuestions.initConfig
	 * has set Lang.l.
	 */
	public static final Lang l = Lang.l;

	@Override public boolean onCommand(CommandSender sender, Command c, String label, String[] args) {
		// Checked before any argument parsing, so a sender without the permission gets only the
		// refusal, even with no arguments.
		if (!sender.hasPermission("NMQuestions.admin"))
		{
			sender.sendMessage(l.getNotEnoughPermissions());
			return true;
		}
		// Returning false makes Bukkit print the command's usage text.
		if (args.length == 0) return false;
		// Only the first letter is tested, so any word starting with a selects this branch. The
		// argument count picks the step: one opens AddIDQuestion, two run AddReplyIDCC, three open
		// AddAnswerQuestion, and four or more add directly.
		if (args[0].startsWith("a")) // Add
		{
			if (args.length == 1)
			{
				if (sender instanceof Player)
				{
					new AddIDQuestion((Player) sender);
				}
				else ic();
			}
			else if (args.length == 2)
			{
				if (sender instanceof Player)
				{
					new AddReplyIDCC().run(args[1], (Player) sender);
				}
				else ic();
			}
			else if (args.length == 3)
			{
				if (sender instanceof Player)
				{
					new AddAnswerQuestion((Player) sender, args[1], Reply.Type.parse(args[2]));
				}
				else ic();
			}
			else // Add Reply
			{
				// This form has no Player check, so the console can add in one line; for args
				// [add, hi, X, hello, there], the text is hello there and X goes through
				// Reply.Type.parse.
				new AddAnswerReplyCC(args[1], Reply.Type.parse(args[2])).exec(NMQuestions.join(args, 3), sender);
			}
		}
		else if (args[0].startsWith("l")) // List
		{
			new ListResponse().send(sender);
		}
		else if (args[0].startsWith("d") || args[0].startsWith("r")) // delete
		{
			if (args.length == 1)
			{
				if (sender instanceof Player)
				{
					new DeleteIDQuestion((Player) sender);
				}
				else ic();
			}
			else
			{
				if (sender instanceof Player)
				{
					DeleteIDCC d = new DeleteIDCC();
					d.setConfirm(true);
					d.run(args[1], (Player) sender);
				}
				else
				{
					// The console bypasses DeleteIDCC and calls Replies.delete directly, so the ID
					// * clears every reply.
					if (Replies.delete(args[1]))
					{
						sender.sendMessage("§aSuccess");
					}
					else sender.sendMessage("§cError");
				}
			}
		}
		else if (args[0].startsWith("e")) // Edit
		{
			// All edit forms need a Player, so the console gets the player-only message here
			// instead of ic().
			if (!(sender instanceof Player)) 
			{
				sender.sendMessage(l.getPlayerSideOnly());
				return true;
			}
			if (args.length == 1)
			{
				new EditIDQuestion((Player) sender);
			}
			else if (args.length == 2)
			{
				EditReplyCC.exec(args[1], (Player) sender);
			}
			else
			{
				Player p = (Player) sender;
				// Forms with a third argument look the reply up by exact name first and stop if
				// none exists.
				Reply r = Replies.get(args[1]);
				if (r == null) 
				{
					sender.sendMessage("§cInvalid ID");
					return true;
				}
				// The third argument is matched by its first letter in either case: n, t, a or r.
				// With no fourth argument, a question object is opened; otherwise the value is
				// applied directly, and for action all words from the fourth on are joined.
				if (args[2].toCharArray()[0] == 'n' || args[2].toCharArray()[0] == 'N')
				{
					if (args.length == 3)
						new EditNameQuestion(p, r);
					else
						EditNameCC.exec(r, args[3], p);
				}
				else if (args[2].toCharArray()[0] == 't' || args[2].toCharArray()[0] == 'T')
				{
					if (args.length == 3)
						new EditTypeQuestion(p, r);
					else
						EditTypeCC.exec(r, args[3], p);
				}
				else if (args[2].toCharArray()[0] == 'a' || args[2].toCharArray()[0] == 'A')
				{
					if (args.length == 3)
						new EditActionQuestion(p, r);
					else
						EditActionCC.exec(r, NMQuestions.join(args, 3), p);
				}
				else if (args[2].toCharArray()[0] == 'r' || args[2].toCharArray()[0] == 'R')
				{
					if (args.length == 3)
					{
						// Only the subcommand word is missing here, so the usage line echoes the
						// typed arguments and lists the three choices.
						sender.sendMessage("/nmq " + NMQuestions.join(args, 0) + " <edit|add|remove>");
						
					}
					else if (args[3].toCharArray()[0] == 'e' || args[3].toCharArray()[0] == 'E') // Edit recognizer
					{
						// This needs an index and at least one edit word; for args [edit, hi, r,
						// e, 2, x], the length is 6 and shift(args, 5) gives [x], so it is never
						// null here.
						if (args.length < 6)
						{
							sender.sendMessage("/nmq edit");
						}
						else
						{
							try {
								// The upper bound is checked before the lower one. With 3
								// recognizers, 4 reports out of bounds with %max 3, 0 passes that
								// check and then fails at i < 1, and 2 selects index 1.
								int i = Integer.parseInt(args[4]);
								if (r.getRecognizers().size() < i){
									sender.sendMessage(l.getOutOfBoundsID().replaceAll("%id", String.valueOf(i)).replaceAll("%max", String.valueOf(r.getRecognizers().size())));
									return true;
								}
								if (i < 1) 
									throw new NumberFormatException("(must be ≥ 1)");
								Recognizer recognizer = r.getRecognizers().get(i - 1);
								recognizer.parseEdit(NMQuestions.shift(args, 5), sender);
								Replies.saveConfig();
							} catch (NumberFormatException e) {
								// A null exception message becomes an empty %desc, since
								// replaceAll rejects a null replacement.
								sender.sendMessage(l.getInvalidInteger().replaceAll("%desc", e.getMessage() == null ? "" : e.getMessage()));
								return true;
							}
						}
					}
					else if ((args[3].toCharArray()[0] == 'a') || args[3].toCharArray()[0] == 'A') // Add recognizer
					{
						if (args.length < 5)
						{
							sender.sendMessage("/nmq " + NMQuestions.join(args, 0) + " §cRECOGNIZERTYPE");
							return true;
						}
						// parse yields null for an unknown name, and the reply then lists every
						// Recognizer.Type value joined with commas.
						Recognizer.Type t = Recognizer.Type.parse(args[4]);
						if (t == null) 
						{
							sender.sendMessage(l.getInvalidRecognizer().replaceAll("%types", NMQuestions.join(Recognizer.Type.values(), ", ", 0)));
							return true;
						}
						try
						{
							// Builds the recognizer through its class's no-argument constructor;
							// the two reflective checked exceptions are rethrown unchecked as
							// IllegalStateException.
							r.getRecognizers().add(t.getClazz().newInstance());
							Replies.saveConfig();
							// The second part is clickable and runs /nmq edit with the reply ID.
							new FancyMessage(l.getNewRecognizerSuccess().replaceAll("%type", t.toString()))
								.then(l.getNewRecognizerSuccessClickToEdit())
								.command("/nmq edit " + args[1])
								.send(sender);
							
						}catch(InstantiationException | IllegalAccessException e)
						{
							throw new IllegalStateException(e);
						}
					}
					else if ((args[3].toCharArray()[0] == 'd' || args[3].toCharArray()[0] == 'D') // Delete recognizer
							|| (args[3].toCharArray()[0] == 'r' || args[3].toCharArray()[0] == 'R'))
					{
						try {
							// A missing index returns from inside the try; only Integer.parseInt
							// and the i < 1 check raise NumberFormatException here.
							if (args.length < 5)
							{
								sender.sendMessage("/nmq " + NMQuestions.join(args, 0) + " §cID");
								return true;
							}
							int i = Integer.parseInt(args[4]);
							if (r.getRecognizers().size() < i){
								sender.sendMessage(l.getOutOfBoundsID().replaceAll("%id", String.valueOf(i)).replaceAll("%max", String.valueOf(r.getRecognizers().size())));
								return true;
							}
							if (i < 1) 
								throw new NumberFormatException(l.getInvalidIntegerMustBeOver0());
							// Fetched before removal so the success message can show the removed
							// recognizer's display name.
							Recognizer re = r.getRecognizers().get(i - 1);
							r.getRecognizers().remove(i - 1);
							Replies.saveConfig();
							sender.sendMessage(l.getSuccessfulRecognizerDelete().replaceAll("%index", String.valueOf(i)).replaceAll("%type", re.getDisplayName()).replaceAll("%reply", r.getName()));
						} catch (NumberFormatException e) {
							sender.sendMessage("§cInvalid number " + (e.getMessage() == null ? "" : e.getMessage()));
							return true;
						}
					}
					else
					{
						sender.sendMessage("/nmq " + NMQuestions.join(args, 0) + " <edit|add|remove>");
						return true;
					}
				}
				else
				{
					sender.sendMessage("/nmq " + NMQuestions.join(args, 0) + " <name|type|action|recognizer>");
					return true;
				}
					
			}
		}
		// Every handled path returns true, so Bukkit's usage text appears only for a bare command.
		return true;
	}

	/**
	 * Reports to the server console rather than to the sender; it is called only when the sender
	 * is not a Player.
	 */
	private void ic() {
		NMQuestions.pl.getServer().getConsoleSender().sendMessage(l.getNoInteractiveFromConsole());
	}

}
