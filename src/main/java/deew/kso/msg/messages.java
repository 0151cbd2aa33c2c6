/*
 * Replaces the vanilla death message with configured chat text: one handler writes to the killer,
 * one to the victim and one broadcasts to the server. Each handler reads the config on every
 * death, is gated by Message_on_kill.Enable and by its own enable key, and swaps %killer% and
 * %death% for the two player names before translating & colour codes. Every path of all three
 * handlers clears the death message, so the vanilla text is hidden whenever this listener is
 * registered, whatever the settings.
 */
package deew.kso.msg;

import deew.kso.main.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class messages implements Listener {
	
	private main plugin;
	
	  public messages(main plugin) {
	    this.plugin = plugin;
	  }
		
		ItemStack golden_apple = new ItemStack(Material.GOLDEN_APPLE);
		
		@EventHandler
		public void JugadorQueAsesina(PlayerDeathEvent e) {
			FileConfiguration config = this.plugin.getConfig();
			Player pk = e.getEntity().getKiller();
			Player p = e.getEntity().getPlayer();		
			// Without a killing player there is no one to name in the messages
			if (pk == null) {
				e.setDeathMessage(null);
				return;
			}
				
					// Switches match with contains, so "true", or any text that holds it, turns a
					// part on.
					if(config.getString("Message_on_kill.Enable").contains("true")) {
						if(config.getString("Message_on_kill.Message_to_killer.enable").contains("true")){
							e.setDeathMessage(null);
								// A line whose text contains "false" is skipped on its own, so the
								// config can drop single lines.
								if(!config.getString("Message_on_kill.Message_to_killer.line1").contains("false")) {
									// Example: "&a%killer% killed %death%", with killer X and
									// victim Y, arrives as the green text "X killed Y".
									pk.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_killer.line1").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
								}
									if(!config.getString("Message_on_kill.Message_to_killer.kill_message").contains("false")) {
									pk.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_killer.kill_message").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
								}
									if(!config.getString("Message_on_kill.Message_to_killer.heal_message").contains("false")) {
									// This text is sent whatever regeneration or rewards were
									// actually given, since nothing here checks them.
									pk.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_killer.heal_message").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
									}
									if(!config.getString("Message_on_kill.Message_to_killer.rewards_message").contains("false")) {
									pk.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_killer.rewards_message").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
								}
									if(!config.getString("Message_on_kill.Message_to_killer.line2").contains("false")) {
								pk.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_killer.line2").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
									}
						}else {
							// Clearing here too keeps the vanilla message hidden even when the
							// killer's text is switched off.
							e.setDeathMessage(null);
						}		
					}else {
						e.setDeathMessage(null);
			}
		}
		
		 @EventHandler
		 public void JugadorQueMuere(PlayerDeathEvent e) {
					FileConfiguration config = this.plugin.getConfig();
					Player pk = e.getEntity().getKiller();
					Player p = e.getEntity().getPlayer();
					if (pk == null) {
						e.setDeathMessage(null);
						return;
					}
		   if(config.getString("Message_on_kill.Enable").contains("true")) {
			   if(config.getString("Message_on_kill.Message_to_death_player.enable").contains("true")) {
				    e.setDeathMessage(null);
				    	if(!config.getString("Message_on_kill.Message_to_death_player.line1").contains("false")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_death_player.line1").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
				    	}
				    // Placeholders resolve the same way here, so %death% is the receiver's own
				    // name.
				    if(!config.getString("Message_on_kill.Message_to_death_player.kill_message").contains("false")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_death_player.kill_message").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
				    }
				    if(!config.getString("Message_on_kill.Message_to_death_player.line2").contains("false")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Message_to_death_player.line2").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
				    }				
			   }else {
				   e.setDeathMessage(null);
				   	}
		   }else {
			   e.setDeathMessage(null);
		   		}
		 }
		 
		 @EventHandler 
		 public void BroadcastToGuapo(PlayerDeathEvent e) {
		
					FileConfiguration config = this.plugin.getConfig();
					Player pk = e.getEntity().getKiller();
					Player p = e.getEntity().getPlayer();
					if (pk == null) {
						e.setDeathMessage(null);
						return;
					}
		   if(config.getString("Message_on_kill.Enable").contains("true")) {
			   if(config.getString("Message_on_kill.Broadcast_on_kill.enable").contains("true")) {
				    e.setDeathMessage(null);
				    // Unlike the private lines, the broadcast message has no "false" check, so
				    // while the section is enabled its text is always sent.
				    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Message_on_kill.Broadcast_on_kill.message").replace("%killer%", pk.getName()).replace("%death%", p.getName())));
			   }else {
				   e.setDeathMessage(null);
				   }
		   }else {
			   e.setDeathMessage(null);
		   	}
			   
		 }
}
