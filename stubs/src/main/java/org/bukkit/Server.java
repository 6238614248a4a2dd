// Stand-in for the server's console: loads plugin.yml's plug-in, then runs console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, where Bukkit's Server is an interface.
 */
public class Server {

	JavaPlugin plugin;
	Map<String, Player> players = new HashMap<>();

	public Server() throws Exception{
		new File("plugins").mkdir();
		Bukkit.pluginManager = new PluginManager();
		Scanner yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"));
		yml.findWithinHorizon("(?m)^main: *(\\S+)", 0);
		plugin = (JavaPlugin) Class.forName(yml.match().group(1)).newInstance();
		plugin.onEnable();
	}

	public void run(InputStream in) throws Exception{
		Scanner console = new Scanner(in);
		while(console.hasNextLine()){
			String[] words = console.nextLine().trim().split(" +");
			if(words.length < 2)
				continue;
			if(words[0].equals("op"))
				player(words[1]).op = true;
			else if(words[1].equals("hold"))
				player(words[0]).item = new ItemStack(Integer.parseInt(words[2]));
			else if(words[1].equals("hit"))
				Bukkit.pluginManager.callEvent(new EntityDamageByEntityEvent(player(words[0]), player(words[2])));
			else if(words[1].startsWith("/"))
				plugin.onCommand(words[0].equals("console") ? System.out::println : player(words[0]), new Command(words[1].substring(1)), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
	}

	Player player(String name){
		return players.computeIfAbsent(name, Player::new);
	}

	public static void main(String[] args) throws Exception{
		new Server().run(System.in);
	}
}
