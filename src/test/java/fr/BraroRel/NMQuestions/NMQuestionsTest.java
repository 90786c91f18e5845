/*
 * Runs the plug-in end to end: each test feeds scripted console, command and chat lines to a
 * Server started in the JUnit temporary folder, then checks what it printed or the YAML files the
 * plug-in wrote there. The folder lasts for the whole test, so a second run() starts a new server
 * on the files the first one left. Editing a file with write() between two runs therefore changes
 * what the next start reads.
 */
package fr.BraroRel.NMQuestions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in a fresh folder, with Admin as operator, and types console lines.
 */
class NMQuestionsTest {

	/**
	 * What Alex sees when a MESSAGE reply with the action Hello there answers him: a player gets
	 * the JSON chat component, and the action arrives between two line breaks.
	 */
	private static final String HELLO_TO_ALEX = "[Alex] {\"text\":\"\",\"extra\":[{\"text\":\"\\nHello there\\n\"}]}\n";

	/**
	 * JUnit gives each test method its own empty directory, shared by every run() call inside that
	 * test.
	 */
	@TempDir
	File folder;

	/**
	 * @return what the server printed for these lines
	 */
	private String run(String... lines) throws Exception {
		// The output is kept as UTF-8 because prompts and replies carry § colour codes.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The constructor loads and enables the plug-in before any line is read, and run() returns
		// only after the last joined line, so all output is in place when it is read; a
		// RuntimeException on one line goes to standard error and the next line still runs, so a
		// crash shows here only as missing output.
		new Server(folder, new PrintStream(out, true, "UTF-8"), "Admin").run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	/**
	 * Both helpers work on plugins/NMQuestions under the temporary folder, where these tests
	 * expect config.yml, lang.yml and replies.yml.
	 */
	private String read(String file) throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/NMQuestions/" + file).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Replaces the whole file; the tests call it between runs so that the next server start reads
	 * the change.
	 */
	private void write(String file, String text) throws Exception {
		Files.write(new File(folder, "plugins/NMQuestions/" + file).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void startWritesTheFilesAndRegistersTheCommands() throws Exception {
		// A bare nmq gets only the usage line, and nmqcancel from the console prints nothing, so
		// that one line is the whole output.
		assertEquals("[console] /nmq <add|list|delete|edit>\n", run("console: nmq", "console: nmqcancel"));
		assertTrue(read("config.yml").startsWith("# Configuration for NMQuestions.\n"));
		// A fresh start writes each setting under its # comment line, so these checks hold only
		// while the defaults and their comments stay as written.
		assertTrue(read("config.yml").contains("# Should we confirm deletion of replies?\nconfirmDelete: false\n"));
		assertTrue(read("lang.yml").contains("# bypassAnswer, for commands. Disabled at the moment.\nbypassCommand: "));
		// No reply exists yet, so the map is saved empty.
		assertEquals("# This is the file where all replies are stored.\nreplies: {}\n", read("replies.yml"));
	}

	@Test
	void bypassPermissionLetsChatThroughUnanswered() throws Exception {
		run("console: nmq add hi message Hello there");
		// The default bypassPermission is saved as '', and replace needs that exact text; the new
		// value takes effect at the next run().
		write("config.yml", read("config.yml").replace("bypassPermission: ''", "bypassPermission: NMQuestions.admin"));
		// Admin is an operator and so holds every permission: his line reaches chat untouched.
		// Alex holds none and gets the reply instead, because a new reply's similarity recognizer
		// matches this sentence.
		assertEquals("<Admin> Default similarity sentence\n" + HELLO_TO_ALEX, run("Admin: Default similarity sentence", "Alex: Default similarity sentence"));
	}

	@Test
	void deleteAllAsksThenDeletesEveryReply() throws Exception {
		// Deleting * asks first even though confirmDelete is false by default, and the answer no
		// cancels, leaving reply a in replies.yml.
		assertTrue(run("console: nmq add a message A", "Admin: /nmq delete *", "Admin: no").endsWith("[Admin] §cDeletion cancelled.\n"));
		assertTrue(read("replies.yml").contains("  a:\n"));
		// The second start reads reply a back from replies.yml, so confirm has something to
		// delete.
		String out = run("Admin: /nmq delete *", "Admin: confirm");
		assertTrue(out.contains("Are you sure you want to delete §6*"));
		assertTrue(out.endsWith("[Admin] §aAll replies have been succesfully deleted.\n"));
		assertTrue(read("replies.yml").endsWith("replies: {}\n"));
	}

	@Test
	void messageReplyAnswersAMatchingLineInsteadOfChat() throws Exception {
		// The matching line is swallowed, with no <Alex> line, and only the reply is shown; a line
		// that no recognizer matches goes to chat as usual.
		assertTrue(run("console: nmq add hi message Hello there", "Alex: Default similarity sentence", "Alex: good morning")
				.endsWith("[console] §aYou have succesfully added §6hi§a to your replies.\n§b/nmq edit hi to edit it.\n" + HELLO_TO_ALEX + "<Alex> good morning\n"));
	}

	@Test
	void commandRepliesRunAsThePlayerOrAsTheConsole() throws Exception {
		// p's action, nmq list, runs as Alex, who lacks the nmq permission; s's runs as the
		// console, which has every permission, so the list, flattened to § codes, goes to the
		// console and shows only s because p was deleted.
		String out = run("console: nmq add p player nmq list", "Alex: Default similarity sentence",
				"console: nmq delete p", "console: nmq add s server nmq list", "Alex: Default similarity sentence");
		assertTrue(out.contains("[Alex] §cYou do not have sufficient privileges to execute this command.\n"));
		assertTrue(out.endsWith("[console] §aList of all replies: §c(delete all)\n§6s §ecommand §c(delete)\n"));
	}

	@Test
	void similarityMatchesFromItsPercentageAndKeepsItOnABadOne() throws Exception {
		// Empty against empty gives 1 because the longer length is zero; empty against a gives (1
		// - 1) / 1 = 0.
		assertEquals(1, StringSimilarity.similarity("", ""));
		assertEquals(0, StringSimilarity.similarity("", "a"));
		// Recognizer 1 is the similarity one: its sentence becomes abcdefghij at 90 percent, and
		// 150 and x are refused, leaving 90. ABCDEFGHIx lowercases to one substitution away, (10 -
		// 1) / 10 = 0.9, which reaches 90 and gets the reply; abcdefghxx is two away, 0.8, and
		// goes to chat.
		String out = run("console: nmq add hi message Hello there", "Admin: /nmq edit hi recognizer edit 1 data abcdefghij",
				"Admin: /nmq edit hi recognizer edit 1 percentage 90", "Admin: /nmq edit hi recognizer edit 1 percentage 150",
				"Admin: /nmq edit hi recognizer edit 1 percentage x", "Alex: ABCDEFGHIx", "Alex: abcdefghxx");
		assertTrue(out.endsWith("[Admin] §cInvalid percentage, must be an INTEGER between 0 and 100.\n"
				+ "[Admin] §cInvalid percentage, must be an INTEGER between 0 and 100.\n" + HELLO_TO_ALEX + "<Alex> abcdefghxx\n"));
	}

	@Test
	void changedRegexIsUsedFromTheNextLineAndAMalformedOneRefused() throws Exception {
		// Recognizer 2 is a regex that matches the default sentence at first. After hel+o that
		// sentence goes to chat; hel(lo is refused with the description of its regex syntax error,
		// and helllo still gets the reply, so the earlier pattern is kept.
		assertTrue(run("console: nmq add hi message Hello there", "Alex: Default regex sentence", "Admin: /nmq edit hi recognizer edit 2 hel+o",
				"Alex: Default regex sentence", "Admin: /nmq edit hi recognizer edit 2 hel(lo", "Alex: helllo")
				.endsWith(HELLO_TO_ALEX + "[Admin] §aSuccessfuly changed regex to:\n§rhel+o\n<Alex> Default regex sentence\n"
						+ "[Admin] §cInvalid regex: Unclosed group\n" + HELLO_TO_ALEX));
	}

	@Test
	void addStepByStepOrInOneLine() throws Exception {
		// Each missing piece of /nmq add is asked in turn, ID then type then action; player,
		// server and message choose the type, and & colour codes in the action become §. The ID
		// null is refused with a Retry link, and the console, which cannot answer questions, is
		// refused when pieces are missing.
		String out = run("Admin: /nmq add", "Admin: a", "Admin: player", "Admin: spawn", "Admin: /nmq add b", "Admin: server", "Admin: say hi",
				"Admin: /nmq add c message", "Admin: &aGreen", "Admin: /nmq add null", "console: nmq add d");
		assertTrue(out.contains("{\"text\":\"Retry\",\"color\":\"aqua\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmq add\"}}"));
		assertTrue(out.endsWith("[console] §cYou cannot use interactive mode from console!\n"));
		String replies = read("replies.yml");
		// Types are saved by their enum names.
		assertTrue(replies.contains("name: a\n    type: PLAYERCOMMAND\n    action: spawn\n"));
		assertTrue(replies.contains("name: b\n    type: SERVERCOMMAND\n    action: say hi\n"));
		assertTrue(replies.contains("name: c\n    type: MESSAGE\n    action: §aGreen\n"));
		// SnakeYAML writes a null value as null, so this also shows that no saved field was left
		// unset.
		assertFalse(replies.contains("null"));
	}

	@Test
	void listLinksEachReplyToEditAndDelete() throws Exception {
		// A player gets the list as JSON: a delete-all link, then each reply's ID linked to its
		// edit menu and a (delete) link.
		String out = run("console: nmq add hi message Hello there", "Admin: /nmq list");
		assertTrue(out.contains("{\"text\":\"(delete all)\",\"color\":\"red\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmq delete *\"}"));
		assertTrue(out.contains("{\"text\":\"hi\",\"color\":\"gold\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"§6Click to edit\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmq edit hi\"}}"));
		assertTrue(out.contains("{\"text\":\"(delete)\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmq delete hi\"}"));
	}

	@Test
	void deleteAsksAPlayerAsConfigured() throws Exception {
		// With confirmDelete false, delete a acts at once; remove without an ID asks which one;
		// the console gets short Success and Error lines, the second delete of c failing since c
		// is gone; an unknown ID offers a Retry link.
		assertTrue(run("console: nmq add a message A", "console: nmq add b message B", "console: nmq add c message C", "Admin: /nmq delete a", "Admin: confirm",
				"Admin: /nmq remove", "Admin: b", "console: nmq delete c", "console: nmq delete c", "Admin: /nmq delete zz")
				.endsWith("[Admin] §6a §awas succesfully deleted.\n[Admin] {\"text\":\"\",\"extra\":[{\"text\":\"What reply do you want to delete? (specify ID)\",\"color\":\"red\"}]}\n"
						+ "[Admin] §6b §awas succesfully deleted.\n[console] §aSuccess\n[console] §cError\n"
						+ "[Admin] {\"text\":\"\",\"extra\":[{\"text\":\"§6zz §cdoesn't exist. \",\"color\":\"red\"},{\"text\":\"Retry\",\"color\":\"aqua\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmq delete\"}}]}\n"));
		// The changed setting applies at the next start, where deletion asks for a confirmation,
		// answered here with cancel.
		write("config.yml", read("config.yml").replace("confirmDelete: false", "confirmDelete: true"));
		String out = run("console: nmq add d message D", "Admin: /nmq delete", "Admin: d", "Admin: cancel");
		assertTrue(out.contains("Are you sure you want to delete §6d"));
		assertTrue(out.endsWith("[Admin] §cDeletion cancelled.\n"));
	}

	@Test
	void editNameTypeAndActionAsQuestionsOrInline() throws Exception {
		// Edits both as questions (the ID, a new name, a type) and inline (the action with its
		// value). After the rename hi is an invalid ID, the console cannot edit, and Alex's line
		// runs the new player command nmq list as Alex, so the renamed reply kept its regex
		// recognizer.
		String out = run("console: nmq add hi message Hello there", "Admin: /nmq edit", "Admin: hi", "Admin: /nmq edit hi name", "Admin: hey",
				"Admin: /nmq edit hey type", "Admin: player", "Admin: /nmq edit hey action nmq list", "Admin: /nmq edit hi", "Admin: /nmq edit hi type",
				"console: nmq edit hey", "Alex: Default regex sentence");
		assertTrue(out.contains("{\"text\":\"Click on any value to change it.\",\"color\":\"yellow\"}"));
		assertTrue(out.endsWith("[Admin] §aNew name for §6hi§a: §6hey\n"
				+ "[Admin] {\"text\":\"\",\"extra\":[{\"text\":\"Please enter a new type for \",\"color\":\"green\"},{\"text\":\"hey\",\"color\":\"yellow\"},{\"text\":\" (ServerCommand, PlayerCommand, Message) \"},{\"text\":\"(cancel)\",\"color\":\"red\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmqcancel\"}}]}\n"
				+ "[Admin] §aNew type for §6hey§a: §6PlayerCommand\n[Admin] §aNew action for §6hey (PlayerCommand)§a: §6nmq list\n"
				+ "[Admin] §cInvalid ID\n[Admin] §cInvalid ID\n[console] §cSorry, only available from player side.\n"
				+ "[Alex] §cYou do not have sufficient privileges to execute this command.\n"));
	}

	@Test
	void recognizersAreAddedAndRemovedByNumber() throws Exception {
		// A new reply has two recognizers, similarity then regex, and adding one makes three.
		// Numbers count from 1, x is reported with the text of its NumberFormatException, and
		// removing #1, the similarity one, leaves two, so the default similarity sentence then
		// goes to chat.
		assertTrue(run("console: nmq add hi message Hello there", "Admin: /nmq edit hi recognizer add x", "Admin: /nmq edit hi recognizer add regex",
				"Admin: /nmq edit hi recognizer edit 0 a", "Admin: /nmq edit hi recognizer edit x a", "Admin: /nmq edit hi recognizer edit 4 a",
				"Admin: /nmq edit hi recognizer remove 1", "Admin: /nmq edit hi recognizer remove 0", "Admin: /nmq edit hi recognizer remove x",
				"Admin: /nmq edit hi recognizer remove 3", "Alex: Default similarity sentence")
				.endsWith("[Admin] §cInvalid recognizer. Valid types are REGEX, SIMILARITY\n"
						+ "[Admin] {\"text\":\"\",\"extra\":[{\"text\":\"§aSuccessfuly added a new REGEX recognizer. \"},{\"text\":\"§eClick here to §eedit.\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmq edit hi\"}}]}\n"
						+ "[Admin] §cInvalid number (must be ≥ 1)\n[Admin] §cInvalid number For input string: \"x\"\n"
						+ "[Admin] §c4 is more than the actual number of recognizers for that ID (3)\n"
						+ "[Admin] §aYou have successfuly deleted #1 recognizer (§6Similarity§a) for hi\n"
						+ "[Admin] §cInvalid number (must be ≥ 1)\n[Admin] §cInvalid number For input string: \"x\"\n"
						+ "[Admin] §c3 is more than the actual number of recognizers for that ID (2)\n<Alex> Default similarity sentence\n"));
	}

	@Test
	void cancelledOrQuitQuestionNoLongerTakesChat() throws Exception {
		// The prompt a player sees for the ID of a new reply, with a (cancel) link to /nmqcancel.
		String prompt = "[Admin] {\"text\":\"\",\"extra\":[{\"text\":\"Please enter an ID (text) for your new reply: \",\"color\":\"green\"},{\"text\":\"(cancel)\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/nmqcancel\"},\"color\":\"red\"}]}\n";
		// Both nmqcancel and quitting end the pending question, so the next line is chat again;
		// the quit itself prints nothing, and the server keeps the same player when Admin speaks
		// again.
		assertEquals(prompt + "[Admin] §cInteractive chat has been cancelled.\n<Admin> hello\n" + prompt + "<Admin> back\n",
				run("Admin: /nmq add", "Admin: /nmqcancel", "Admin: hello", "Admin: /nmq add", "Admin quits", "Admin: back"));
	}

	@Test
	void repliesAndLangAreReadBackAtTheNextStart() throws Exception {
		// Sets every part of reply hi, then shows its edit menu, the last JSON message sent to
		// Admin in this run.
		String before = run("console: nmq add hi message Hello there", "Admin: /nmq edit hi type server", "Admin: /nmq edit hi action say hi",
				"Admin: /nmq edit hi recognizer edit 1 data How do I vote", "Admin: /nmq edit hi recognizer edit 1 percentage 80",
				"Admin: /nmq edit hi recognizer edit 2 vote.*", "Admin: /nmq edit hi");
		// Changing a message in lang.yml shows that the next start reads its messages from that
		// file.
		write("lang.yml", read("lang.yml").replace("§cInvalid ID", "§cNo such reply"));
		// The same menu at the new start shows that replies.yml was read back. how do i vot is one
		// letter short of how do i vote once lowercased: (13 - 1) / 13 ≈ 0.92, above 80 percent;
		// vote now fits vote.*. Each runs say hi as the console, a command the server does not
		// have.
		assertEquals(before.substring(before.lastIndexOf("[Admin] {")) + "[Admin] §cNo such reply\n[console] Unknown command: say hi\n[console] Unknown command: say hi\n",
				run("Admin: /nmq edit hi", "Admin: /nmq edit zz", "Alex: how do i vot", "Alex: vote now"));
	}

	@Test
	void nmqNeedsTheAdminPermission() throws Exception {
		// Alex lacks the permission, so nothing is added and the console's list has no entries.
		assertEquals("[Alex] §cYou do not have sufficient privileges to execute this command.\n[console] §aList of all replies: §c(delete all)\n",
				run("Alex: /nmq add x message X", "console: nmq list"));
	}

}
