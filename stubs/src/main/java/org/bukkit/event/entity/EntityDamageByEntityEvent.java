// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent {

	Player damager, entity;

	/**
	 * Takes only two players, with no damage cause or amount.
	 */
	public EntityDamageByEntityEvent(Player damager, Player entity){
		this.damager = damager;
		this.entity = entity;
	}

	public Player getDamager(){
		return damager;
	}

	public Player getEntity(){
		return entity;
	}
}
