/*
 * Drives the report, reports and reportdelete commands through the stubbed server and checks both
 * the chat output and the two YAML files. clean deletes the files and sends System.out into a
 * buffer. run replays script lines on a new Server and returns everything printed so far. read
 * loads a written file back as text. Tests depend on clean running before each one and restore
 * after it.
 */
package commands;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the stand-in server, which loads plugin.yml and net.Tormetra.Main, on no files.
class CommandsTest {

	/**
	 * Kept so restore can put the real stream back; the field initialiser runs before clean, so it
	 * still holds the console stream and not the buffer.
	 */
	final PrintStream stdout = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void clean() throws Exception {
		Files.deleteIfExists(new File("plugins/Reports", "list.yml").toPath());
		Files.deleteIfExists(new File("plugins/Reports", "reported.yml").toPath());
		// Autoflush and UTF-8 make each line reach the buffer at once and let the § colour codes
		// decode intact in run.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
	}

	String run(String... lines) throws Exception {
		Server server = new Server();
		for (String line : lines) {
			server.run(line);
		}
		// Returns all output since clean, including the enable message printed while the Server
		// constructor runs.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	static String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File("plugins/Reports", name).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void reportWritesBothFilesAndTheLastReportWins() throws Exception {
		// The last line has no slash, so it runs as the console, and its reason replaces Alice's
		// in both files.
		String output = run("join Alice report.team", "join Steve", "Alice /report Steve fly hack", "report Steve spam now");
		assertEquals("[Report] Enabled plugin by [Tormetra]\n[Alice] §aThe player has been reported!\n", output);
		assertEquals("Steve: {Reason: 'spam now '}\n", read("list.yml"));
		// The inner key must have the 36-character shape of a UUID, and the value must be the
		// reason followed by a date-time stamp.
		assertTrue(read("reported.yml").matches("Steve: \\{[0-9a-f-]{36}: 'spam now \\d{4}:\\d\\d:\\d\\d \\d\\d:\\d\\d'\\}\n"));
	}

	@Test
	void reportsListsOnlineReportedPlayers() throws Exception {
		String output = run("join Alice report.team", "join Steve", "join Bob", "Alice /report steve fly hack",
				"Alice /report Bob spam", "quit Bob", "Alice /reports");
		assertTrue(output.endsWith("[Alice] §cSteve : fly hack \n"), output);
		assertFalse(output.contains("Bob :"));
	}

	@Test
	void refusals() throws Exception {
		String output = run("join Alice report.team", "join Steve", "Steve /report Alice x", "Steve /reports",
				"Steve /reportdelete Alice", "Alice /report Bob cheating", "Alice /report Steve", "Alice /reports all",
				"Alice /reportdelete");
		assertEquals("[Report] Enabled plugin by [Tormetra]\n"
				+ "[Steve] §cYou have no Permission to perform this command!\n"
				+ "[Steve] §cYou have no Permission to perform this command!\n"
				+ "[Steve] §cNo Permission!\n"
				+ "[Alice] §cThe player is not online!\n"
				+ "[Alice] §c/report <name> <Reason>\n"
				+ "[Alice] §c/reports\n"
				+ "[Alice] §c/reportdelete <name>\n", output);
	}

	@Test
	void reportDeleteRemovesTheNamedPlayer() throws Exception {
		String output = run("join Alice report.team", "join Steve", "Alice /report Steve fly hack", "Alice /reportdelete Steve",
				"Alice /report Alice spam", "Alice /reports", "Alice /reportdelete Steve");
		assertTrue(output.endsWith("[Alice] §aThe player has been removed!\n[Alice] §aThe player has been reported!\n"
				+ "[Alice] §cAlice : spam \n"
				+ "[Alice] §cThis player is not reported!\n"), output);
	}

	@Test
	void consoleReportDoesNotBringBackADeletedReport() throws Exception {
		run("join Alice report.team", "join Steve", "join Bob", "Alice /report Steve fly hack", "Alice /reportdelete Steve",
				"report Bob spam");
		assertEquals("Bob: {Reason: 'spam '}\n", read("list.yml"));
		assertFalse(read("reported.yml").contains("Steve"));
	}
}
