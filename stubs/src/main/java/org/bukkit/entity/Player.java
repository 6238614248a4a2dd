// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	String name;
	public boolean op;
	public ItemStack item = new ItemStack(0);

	public Player(String name){
		this.name = name;
	}

	public EntityType getType(){
		return EntityType.PLAYER;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Ignores the permission name and returns op, unlike Bukkit, which checks the named
	 * permission.
	 */
	public boolean hasPermission(String permission){
		return op;
	}

	public boolean isOp(){
		return op;
	}

	public Player getPlayer(){
		return this;
	}

	public ItemStack getItemInHand(){
		return item;
	}

	public void setBanned(boolean banned){
		System.out.println(name + " banned: " + banned);
	}

	public void kickPlayer(String message){
		System.out.println(name + " kicked: " + message);
	}

	public String getDisplayName(){
		return name;
	}
}
