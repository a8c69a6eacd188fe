/*
 * Runs the DragonTravel plugin end to end through Server.main. Each test may write a config.yml
 * first, then feeds player actions as lines on standard input, captures standard output, and
 * checks the printed replies, the saved config and static fields of Dragontravel. Those static
 * fields and the config file outlive a run, so clean resets both before each test. Within one test
 * they carry over from one run to the next, which targetAndStationAreKept relies on.
 */
package rallebex.dragontravel;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class DragontravelTest {
	private static final File CONFIG = new File("plugins/DragonTravel/config.yml");

	@Before
	public void clean() {
		CONFIG.delete();
		// rider is static, so without this a rider left by an earlier test would still be set.
		Dragontravel.rider = null;
	}

	private static String run(String args, String config, String... lines) throws Exception {
		if (!config.isEmpty()) {
			CONFIG.getParentFile().mkdirs();
			Files.writeString(CONFIG.toPath(), config);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		try {
			// trim matters when args is empty: " target/classes".split(" ") would give ["",
			// "target/classes"], and the empty path would be loaded as a plugin folder.
			Server.main((args + " target/classes").trim().split(" "));
		} finally {
			// Restored in finally so a failing run doesn't leave later output going into the
			// buffer.
			System.setOut(console);
		}
		return out.toString();
	}

	private static void shows(String out, String... texts) {
		for (String text : texts) {
			assertTrue(out.contains(text));
		}
	}

	@Test
	public void enableWritesConfig() throws Exception {
		shows(run("", ""), "INFO: [DragonTravel] Enabled Version 0.1");
		shows(Files.readString(CONFIG.toPath()), "# Please remember that you need Vault for Economy!\nEconomy: false\n");
	}

	@Test
	public void economyChargesCost() throws Exception {
		// money sets a's balance to 15. The first mount charges 10, leaving 5, so the mount after
		// dismounting is refused and the balance stays 5.
		shows(run("vault", "Economy: true", "join a dt.fly", "money a 15", "a /dt mount", "a /dt dismount", "a /dt mount"), "Using Vault for economy support!", "a: §cGood flight, say bye to 10.0$", "a: §cYou don't have enough money!");
		assertEquals(5, Dragontravel.eco.getBalance("a"), 0);
	}

	@Test
	public void economyWithoutVaultDisables() throws Exception {
		// a is op, so the Unknown command reply comes from the disabled plugin, not from a missing
		// permission.
		shows(run("", "Economy: true", "join a op", "a /dt"), "Vault was not found! Disabling plugin.", "Disabled Version 0.1", "a: Unknown command");
	}

	@Test
	public void targetAndStationAreKept() throws Exception {
		// a joins at 0 64 0, so setstation stores that point before the move to 30 64 5 that
		// settarget stores.
		shows(run("", "Use-Station: true", "join a dt.target", "a /dt setstation", "a move 30 64 5", "a /dt settarget"), "a: §cThe target has been set.", "a: §cThe station has been set.");
		shows(Files.readString(CONFIG.toPath()), "Target:\n  x: 30\n  y: 64\n  z: 5\n", "Station:\n  x: 0\n  y: 64\n  z: 0\n");
		// Zeroing targetZ means the assertion below passes only if the second run, which writes no
		// config, restores z from the file the first run saved.
		Dragontravel.targetZ = 0;
		run("", "", "join b dt.*", "b /dt gettarget");
		assertEquals(5, Dragontravel.targetZ, 0);
	}

	@Test
	public void commandsShowAndCheckPermissions() throws Exception {
		// The bare "dt mount" line is sent by the console, which gets the ingame-only reply; c
		// joins with no permissions.
		String out = run("", "", "dt mount", "join a dt.*", "join b dt.fly", "join c", "a /dt", "a /dt setstation", "b /dt what", "b /dt settarget", "b /dt mount", "c /dt", "c /dt settarget", "c /dt gettarget", "c /dt setstation", "c /dt mount", "c /dt dismount");
		shows(out, "This command is only available ingame", "a: §c/dt settarget", "a: The use of stations is disabled!", "b: §c/dt mount", "b: §cYou mounted the dragon!", "c: §c**[DragonTravel] 0.1**");
		assertFalse(out.contains("b: §c/dt set") || out.contains("c: §c/dt"));
		// Seven pieces means the refusal text appears six times.
		assertEquals(7, out.split("You don't have permission").length);
	}

	@Test
	public void mountAtStationOneRiderAtATime() throws Exception {
		// With the station at 0 64 0, b at x 10.5 is refused while a at 9.5 may mount, so the
		// allowed distance lies between 9.5 and 10.5. b's second try gets the wait message, so the
		// rider check comes before the station check.
		shows(run("", "Use-Station: true\nStation: {x: 0, y: 64, z: 0}", "join a dt.fly", "join b dt.fly", "b move 10.5 64 0", "b /dt mount", "a move 9.5 64 0", "a /dt mount", "a where", "b /dt mount"), "b: You are not at a station!", "a is at 9.5 64.0 0.0, riding", "b: §cPlease wait for the current rider to land");
	}

	@Test
	public void dismountAndQuitFreeTheDragon() throws Exception {
		// Sneaking frees the dragon, so c can mount it while a stands at x 5. c's quit frees it
		// again, and a remounts where a stands.
		String out = run("", "", "join a dt.fly", "join b dt.fly", "join c dt.fly", "a /dt mount", "b /dt dismount", "b quit", "a where", "a /dt dismount", "a where", "a /dt mount", "a sneak", "a move 5 64 0", "c /dt mount", "c quit", "a /dt mount", "a where");
		shows(out, "b: §cYou are not riding any dragon", "a is at 0.0 64.0 0.0, riding", "a: §cYou dismounted the dragon!", "a is at 0.0 64.0 0.0\n", "c: §cYou mounted the dragon!", "a is at 5.0 64.0 0.0, riding");
		// b and c were removed on quit, leaving a and a single dragon.
		assertEquals(2, Dragontravel.dragon.getWorld().getEntities().size());
	}

	@Test
	public void stickAndMovesFlyToTarget() throws Exception {
		// After holding item 280 and clicking, one tick puts the rider 3 blocks along x toward x
		// 30. After 40 more ticks the rider has been dismounted short of the target, at about x
		// 27.05.
		String out = run("", "Target: {x: 30, y: 64, z: 0}", "join a dt.fly", "a /dt mount", "a hold 280", "a click", "tick", "a where", "tick 40", "a where");
		shows(out, "a is at 3.0 64.0 0.0, riding", "a: §cYou dismounted the dragon!", "a is at 27.04568729344917 64.0 0.0\n");
	}
}
