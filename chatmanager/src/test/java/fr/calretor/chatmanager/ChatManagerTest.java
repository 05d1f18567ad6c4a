/*
 * Drives the plug-in with scripted console and chat lines and compares the exact text that the
 * console and each player receive. Before every test the data files are deleted and ChatManager's
 * static state is reset, then a new server is enabled with alice as op and bob online. Tests that
 * edit a file stop the server and call enable again so the plug-in reads the edit.
 */
package fr.calretor.chatmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ConsoleServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs the plug-in in the stand-in server as a server joins it: plugin.yml, onEnable, its executors and listener.
// ChatManager and the files classes fix their paths on first use, so every test shares one data folder.
class ChatManagerTest
{
	static final File PLUGINS = new File("target/plugins");
	static final Path DATA = PLUGINS.toPath().resolve("ChatManager");
	static final String PREFIX = "§9§l[ChatManager] §r§f ";
	static final String HELP = "§9/broadcast <message> §a=>§e Broadcast a message through server";
	static final String NO_PERM = PREFIX + "§cYou cannot execute this command !";

	/**
	 * Every player and the console print into this one buffer, so run sees a single transcript in
	 * send order.
	 */
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	ConsoleServer server;

	@BeforeEach
	void start() throws Exception
	{
		for(String name : new String[] {"config.yml", "messages.yml", "muted.yml"})
		{
			Files.deleteIfExists(DATA.resolve(name));
		}
		// Static state outlives a server; without this reset a mute or slow mode would leak
		// between tests.
		ChatManager.slowtime = 0;
		ChatManager.is_chat_off = false;
		ChatManager.slowed_players.clear();
		ChatManager.word_muted_players.clear();
		enable();
	}

	void enable() throws Exception
	{
		server = new ConsoleServer(new PrintStream(output, true, StandardCharsets.UTF_8));
		server.enable(getClass().getClassLoader(), PLUGINS);
		// alice as op holds every permission and bob holds none, which the refusal test relies on.
		run("join alice", "join bob", "op alice");
	}

	@AfterEach
	void stop()
	{
		server.stop();
	}

	// Runs each console line on a tick of its own and returns what the server printed meanwhile
	String run(String... lines) throws Exception
	{
		output.reset();
		for(String line : lines)
		{
			server.tick(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	void idle(int ticks) throws Exception
	{
		// Ticks with no input only run due tasks; 20 ticks make one second, so idle(40) is two
		// seconds.
		for(int i = 0; i < ticks; i++)
		{
			server.tick(null);
		}
	}

	String muted() throws Exception
	{
		return Files.readString(DATA.resolve("muted.yml"));
	}

	@Test
	void enablingMakesTheFilesAndARestartReadsEditedMessages() throws Exception
	{
		assertTrue(Files.exists(DATA.resolve("config.yml")));
		// A new mute file holds the empty map as the quoted string '{}'.
		assertEquals("MUTED: '{}'\n", muted());
		Path messages = DATA.resolve("messages.yml");
		Files.writeString(messages, Files.readString(messages).replace("Chat has been disabled !", "Closed"));
		server.stop();
		enable();
		assertTrue(run("/togglechat").contains("[bob] " + PREFIX + "§cClosed\n"));
	}

	@Test
	void muteAddAndRemove() throws Exception
	{
		assertTrue(run("alice: /mute add bob").contains("[bob] " + PREFIX + "§cYou have been muted by §4alice §c!"));
		assertTrue(muted().contains("bob: true"));
		// A muted player's line is cancelled: only the notice appears, with no <bob> line.
		assertEquals("[bob] " + PREFIX + "§4You are muted !\n", run("bob: hi"));
		String before = muted();
		// carol never joined, so the command produces no output and leaves the file unchanged.
		assertEquals("", run("alice: /mute add carol"));
		assertEquals(before, muted());
		assertTrue(run("alice: /mute ban bob").contains("[alice] " + HELP));
		assertTrue(run("alice: /mute remove bob").contains("[bob] " + PREFIX + "§aYou have been unmuted by §4alice §c!"));
		assertTrue(muted().contains("bob: false"));
		assertEquals("<bob> hi\n", run("bob: hi"));
	}

	@Test
	void clearChatForEveryoneAndForOnePlayer() throws Exception
	{
		String cleared = PREFIX + "§aYour chat has been cleared by CONSOLE !\n";
		String all = run("/clearchat");
		// Players are cleared in join order, 150 blank lines each and then the notice, with
		// CONSOLE as the name.
		assertEquals(("[alice] \n".repeat(150) + "[alice] " + cleared) + ("[bob] \n".repeat(150) + "[bob] " + cleared), all);
		assertEquals("[bob] \n".repeat(150) + "[bob] " + cleared, run("/clearchat bob"));
	}

	@Test
	void slowModeHoldsBackASecondMessage() throws Exception
	{
		assertTrue(run("/slowmode 2").contains("[bob] " + PREFIX + "§aSlowdown has been set to §62 §asecond(s) !"));
		// The second line, one tick later, is refused within the two-second limit.
		assertEquals("<bob> one\n[bob] " + PREFIX + "§4You cannot speak !\n", run("bob: one", "bob: two"));
		idle(40);
		assertEquals("<bob> three\n", run("bob: three"));
		assertEquals("<alice> a\n<alice> b\n", run("alice: a", "alice: b"));
		assertTrue(run("/slowmode soon").contains(HELP));
		// A non-numeric value shows the help and keeps the earlier 2 seconds.
		assertEquals(2, ChatManager.slowtime);
	}

	@Test
	void toggleChatRefusesPlayersWithoutBypass() throws Exception
	{
		assertTrue(run("/togglechat").contains("[bob] " + PREFIX + "§cChat has been disabled !"));
		assertEquals("[bob] " + PREFIX + "§cYou cannot talk, the chat is off !\n<alice> still here\n", run("bob: hi", "alice: still here"));
		assertTrue(run("/togglechat").contains("[bob] " + PREFIX + "§aChat has been enabled !"));
		assertEquals("<bob> hi\n", run("bob: hi"));
	}

	@Test
	void restrictedWordMutesForTheConfiguredTime() throws Exception
	{
		server.stop();
		// Config.init only fills missing keys, so these two words and the two-second mute survive
		// enable.
		Files.writeString(DATA.resolve("config.yml"), "Restricted_Word:\n  Words: spam,scam\n  Time_Muted: 2\n");
		enable();
		assertEquals("<bob> hello\n", run("bob: hello"));
		idle(1);
		assertEquals("[bob] " + PREFIX + "§cYou have been muted for §42 §csecond(s) !\n", run("bob: buy spam"));
		assertEquals("[bob] " + PREFIX + "§4You are muted !\n", run("bob: hello"));
		idle(39);
		// The null line adds one more tick; the unmute notice, from Console, must come before
		// bob's hello is accepted.
		assertEquals("[bob] " + PREFIX + "§aYou have been unmuted by §4Console §c!\n<bob> hello\n", run(null, "bob: hello"));
	}

	@Test
	void broadcastAndHelp() throws Exception
	{
		// Each & becomes §, so &a arrives as §a for both players.
		assertEquals("[alice] " + PREFIX + "§ahello world\n[bob] " + PREFIX + "§ahello world\n", run("/broadcast &ahello world"));
		assertTrue(run("/broadcast").contains(HELP));
		String help = run("alice: /chathelp");
		assertEquals(7, help.split("\n").length);
		assertTrue(help.contains("[alice] " + HELP) && !help.contains("[bob]"));
	}

	@Test
	void commandsWithoutPermissionSendNoPerm() throws Exception
	{
		String refused = run("bob: /mute add alice", "bob: /clearchat", "bob: /slowmode 5", "bob: /togglechat", "bob: /broadcast hi");
		// Five refusals for five commands: bob holds no permission, and the checks below show that
		// no state changed.
		assertEquals(("[bob] " + NO_PERM + "\n").repeat(5), refused);
		assertFalse(muted().contains("alice"));
		assertEquals(0, ChatManager.slowtime);
		assertFalse(ChatManager.is_chat_off);
	}
}
