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

	@Test
	void startWritesTheFilesAndRegistersTheCommands() throws Exception {
		assertEquals("[console] /nmq <add|list|delete|edit>\n", run("console: nmq", "console: nmqcancel"));
		assertTrue(read("config.yml").startsWith("# Configuration for NMQuestions.\n"));
		assertTrue(read("config.yml").contains("# Should we confirm deletion of replies?\nconfirmDelete: false\n"));
		assertTrue(read("lang.yml").contains("# bypassAnswer, for commands. Disabled at the moment.\nbypassCommand: "));
		assertEquals("# This is the file where all replies are stored.\nreplies: {}\n", read("replies.yml"));
	}

}
