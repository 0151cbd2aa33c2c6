/*
 * Resets stats on join through Methoden: a first-time player starts at zero deaths, kills and
 * streak, while a returning player only has the streak cleared, so a streak never carries over a
 * rejoin.
 */
package deew.kso.events;

import deew.kso.commands.Methoden;
import deew.kso.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	
	private main plugin;
	public JoinEvent(main main) {
		this.plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void AlEntrar(PlayerJoinEvent e) {
		Player p = e.getPlayer();
			if(!p.hasPlayedBefore()) {
				Methoden.setDeaths(p, 0);
				Methoden.setKills(p, 0);
				Methoden.setKS(p, 0);
				}else if(p.hasPlayedBefore()) {
				Methoden.setKS(p, 0);
			}
		
	}


	
}
