/*
 * Bans a player when an operator holding the banhammer.use permission hits them with the
 * configured item, and offers a /bh command to reload settings, toggle the feature or change the
 * item id. The item id and broadcast flag live in two text files that reloadPlugin creates if
 * absent and reads back into fields. The enabled flag exists only in memory. The damage handler
 * checks these fields on every hit.
 */
package org.elnolor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class BanHammerMain extends JavaPlugin implements Listener {

	public int banHammerId = 294;
	public boolean broadcastBan = false;
	public boolean banHammerEnabled = true;

	/**
	 * Relative paths, resolved against the server process's working directory.
	 */
	File banHamFile = new File("plugins/Ban Hammer");
	File banHamIdFile = new File("plugins/Ban Hammer/banHammerId.txt");
	File broadBanFile = new File("plugins/Ban Hammer/broadcastBans.txt");

	@Override
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, this);
		reloadPlugin();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String label,String[] args){
		if(cmd.getName().equalsIgnoreCase("bh")){
			if(args.length > 0){
				if(args[0].equalsIgnoreCase("reload")){
					reloadPlugin();
					sender.sendMessage(ChatColor.GREEN+"Reload Success!");
					return true;
				}else if(args[0].equalsIgnoreCase("toggle")){
					// reloadPlugin never touches this flag, so a reload keeps the toggled state.
					banHammerEnabled = !banHammerEnabled;
					if(banHammerEnabled)
						sender.sendMessage(ChatColor.GREEN+"Ban Hammer has been Enabled!");
					else
						sender.sendMessage(ChatColor.RED+"Ban Hammer has been Disabled!");
					
					return true;
				}else if(args[0].equalsIgnoreCase("sethamid")){
					try{
						// A missing argument throws ArrayIndexOutOfBoundsException and a
						// non-number throws NumberFormatException; both land in the catch below
						// and report an invalid id.
						setBanHammerId(Integer.parseInt(args[1]));
						sender.sendMessage(ChatColor.AQUA+"The Ban Hammer's Id Has Successfully Been set to "+args[1]);
					}catch(Exception ex){
						sender.sendMessage(ChatColor.RED+"Invalid Item Id!");
						ex.printStackTrace();
					}
					
					return true;
				}else{
					sender.sendMessage(ChatColor.RED+"Invalid Sub-Command. Type /bh for Help!");
					return true;
				}
			}else{
				sender.sendMessage(ChatColor.GREEN+"Ban Hammer Help Menu:");
				sender.sendMessage(ChatColor.YELLOW+"/bh toggle - Toggles Ban Hammer");
				sender.sendMessage(ChatColor.YELLOW+"/bh reload - Reloads Ban Hammer");
				sender.sendMessage(ChatColor.YELLOW+"/bh - Shows The Help Menu (This Menu)");
				sender.sendMessage(ChatColor.YELLOW+"/bh sethamid [item id] - Sets the Ban Hammer Id.");
				return true;
			}
		}
		// Any other command name also returns true, so Bukkit never shows a usage message.
		return true;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event){
		if(banHammerEnabled)
			// the damager must be a player before it can be cast to one
			if(event.getDamager().getType().equals(EntityType.PLAYER)) {
				if(((Player)event.getDamager()).hasPermission("banhammer.use"))
					if(event.getEntity().getType().equals(EntityType.PLAYER))
						if(((Player) event.getDamager()).getPlayer().getItemInHand().getTypeId() == banHammerId){
							// Banning needs operator status on top of the banhammer.use
							// permission.
							if(((Player) event.getDamager()).isOp()){
								((Player) event.getEntity()).setBanned(true);
								((Player) event.getEntity()).kickPlayer("You have been Banned!");
								if(broadcastBan)
									Bukkit.broadcastMessage(ChatColor.RED + ((Player) event.getEntity()).getDisplayName() + " has been Banned.");
								((Player) event.getDamager()).sendMessage(ChatColor.GREEN + ((Player) event.getEntity()).getDisplayName() + " has been Banned Successfully!");
							}
						}
			}
	}

	public void reloadPlugin(){
		try {
			// The directory must exist before createNewFile can make the two files inside it.
			if(!banHamFile.exists())
				banHamFile.mkdir();
			if(!banHamIdFile.exists())
				banHamIdFile.createNewFile();
			if(!broadBanFile.exists())
				broadBanFile.createNewFile();
			banHammerId = getBanHammerId();
			broadcastBan = getBroadcastBan();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int getBanHammerId() throws Exception{
		int output = 294;

		BufferedReader br = new BufferedReader(new FileReader(banHamIdFile));
		String line = br.readLine();
		br.close();
		// An empty file yields null and keeps the default 294; a non-numeric first line throws to
		// reloadPlugin, which logs it, leaves the previous id in place and skips reading the
		// broadcast flag.
		if(line != null)
			output = Integer.parseInt(line);

		return output;
	}

	public void setBanHammerId(int id) throws Exception{
		BufferedWriter bw = new BufferedWriter(new FileWriter(banHamIdFile));
		bw.write(Integer.toString(id));
		bw.close();

		// Reloading reads the id back from the file, which is how the field gets the new value.
		reloadPlugin();
	}

	public boolean getBroadcastBan() throws Exception{
		boolean output = false;

		BufferedReader br = new BufferedReader(new FileReader(broadBanFile));
		// parseBoolean is true only for "true" in any letter case; an empty file gives null, which
		// parses to false.
		output = Boolean.parseBoolean(br.readLine());

		br.close();

		return output;
	}
}
