/*
 * Tests the Ban Hammer plug-in end to end by feeding scripted console lines to a fresh Server and
 * matching what is printed to standard output. Both settings files are deleted before each test,
 * so the plug-in's onEnable, called from the Server constructor, must recreate them. Every script
 * first makes a an operator holding item 294, which is the item the ban test shows bans by
 * default.
 */
package org.elnolor;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class BanHammerMainTest {

	File id = new File("plugins/Ban Hammer/banHammerId.txt"), broadcast = new File("plugins/Ban Hammer/broadcastBans.txt");
	Server server;

	@Before
	public void start() throws Exception{
		id.delete();
		broadcast.delete();
		server = new Server();
	}

	String run(String lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		server.run(new ByteArrayInputStream(("op a\na hold 294\n" + lines).getBytes()));
		return out.toString();
	}

	@Test
	public void enable(){
		assertTrue(id.exists() && broadcast.exists());
	}

	@Test
	public void help() throws Exception{
		assertTrue(run("console /bh").matches("(?s).*toggle.*reload.*/bh - .*sethamid.*"));
	}

	@Test
	public void toggle() throws Exception{
		assertTrue(run("a /bh toggle\na hit b\na /bh toggle\na hit c").matches("(?s).*Disabled!\n[^\n]*Enabled!\nc banned.*"));
	}

	@Test
	public void reload() throws Exception{
		Files.write(broadcast.toPath(), "true".getBytes());
		assertTrue(run("a /bh reload\na hit b").contains("b has been Banned."));
		Files.write(id.toPath(), "280".getBytes());
		assertTrue(run("a /bh reload\na hold 280\na hit b").contains("b banned"));
	}

	@Test
	public void sethamid() throws Exception{
		assertTrue(run("a /bh sethamid 280\na /bh sethamid x\na hold 280\na hit b").matches("(?s).*set to 280.*b banned.*"));
	}

	@Test
	public void unknown() throws Exception{
		assertTrue(run("a /bh x").contains("Invalid Sub-Command. Type /bh for Help!"));
	}

	@Test
	public void ban() throws Exception{
		// Holding item 1, a's hit on c bans nobody, and d's hit does nothing because d is not an
		// operator, so only b's ban lines and a's green confirmation appear.
		assertEquals("b banned: true\nb kicked: You have been Banned!\n[a] \u00a7ab has been Banned Successfully!\n", run("a hit b\na hold 1\na hit c\nd hold 294\nd hit c"));
	}
}
