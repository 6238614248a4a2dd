// Stand-in for the server API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static PluginManager pluginManager;

	public static PluginManager getPluginManager(){
		return pluginManager;
	}

	/**
	 * Only prints to standard output, unlike Bukkit, which messages players.
	 */
	public static void broadcastMessage(String message){
		System.out.println("[Broadcast] " + message);
	}
}
