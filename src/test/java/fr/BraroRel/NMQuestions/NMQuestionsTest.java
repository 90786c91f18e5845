package fr.BraroRel.NMQuestions;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

	private static final String HELLO_TO_ALEX = "[Alex] {\"text\":\"\",\"extra\":[{\"text\":\"\\nHello there\\n\"}]}\n";

	@TempDir
	File folder;

	/**
	 * @return what the server printed for these lines
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(folder, new PrintStream(out, true, "UTF-8"), "Admin").run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return out.toString("UTF-8");
	}

	private String read(String file) throws Exception {
		return new String(Files.readAllBytes(new File(folder, "plugins/NMQuestions/" + file).toPath()), StandardCharsets.UTF_8);
	}

	private void write(String file, String text) throws Exception {
		Files.write(new File(folder, "plugins/NMQuestions/" + file).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void startWritesTheFilesAndRegistersTheCommands() throws Exception {
		assertEquals("[console] /nmq <add|list|delete|edit>\n", run("console: nmq", "console: nmqcancel"));
		assertTrue(read("config.yml").startsWith("# Configuration for NMQuestions.\n"));
		assertTrue(read("config.yml").contains("# Should we confirm deletion of replies?\nconfirmDelete: false\n"));
		assertTrue(read("lang.yml").contains("# bypassAnswer, for commands. Disabled at the moment.\nbypassCommand: "));
		assertEquals("# This is the file where all replies are stored.\nreplies: {}\n", read("replies.yml"));
	}

	@Test
	void bypassPermissionLetsChatThroughUnanswered() throws Exception {
		run("console: nmq add hi message Hello there");
		write("config.yml", read("config.yml").replace("bypassPermission: ''", "bypassPermission: NMQuestions.admin"));
		assertEquals("<Admin> Default similarity sentence\n" + HELLO_TO_ALEX, run("Admin: Default similarity sentence", "Alex: Default similarity sentence"));
	}

	@Test
	void deleteAllAsksThenDeletesEveryReply() throws Exception {
		assertTrue(run("console: nmq add a message A", "Admin: /nmq delete *", "Admin: no").endsWith("[Admin] §cDeletion cancelled.\n"));
		assertTrue(read("replies.yml").contains("  a:\n"));
		String out = run("Admin: /nmq delete *", "Admin: confirm");
		assertTrue(out.contains("Are you sure you want to delete §6*"));
		assertTrue(out.endsWith("[Admin] §aAll replies have been succesfully deleted.\n"));
		assertTrue(read("replies.yml").endsWith("replies: {}\n"));
	}

}
