/*
 * On every player death, resets the victim's kill streak and adds a death through Methoden. When a
 * player made the kill, it credits that killer with a kill and a streak point, gives up to five
 * configured reward items and can strike harmless lightning at the death spot. The constructor
 * registers the listener itself, so main only has to create it.
 */
package deew.kso.events;

import deew.kso.commands.Methoden;
import deew.kso.main.main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DeathEvent implements Listener {
	private main plugin;
	public DeathEvent(main main) {
		this.plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void CuandoPillas(PlayerDeathEvent e) {		
		Player p = e.getEntity().getPlayer();
		Player k = p.getKiller();
		Location ld = p.getLocation();
		FileConfiguration config = this.plugin.getConfig();
		// These two run for every death, with or without a killer, so dying always ends a streak.
		Methoden.setKS(p, 0);
		Methoden.addDeaths(p, 1);
		// instanceof is false for null, so deaths without a killing player skip kills, rewards and
		// lightning.
		if(k instanceof Player) {
			Methoden.addKills(k, 1);
			Methoden.addKS(k, 1);
					// Each reward slot is skipped when its text contains "false" or names no
					// Material; otherwise the name is upper-cased and matched, one item per slot.
					if(!config.getString("Rewards.item1").contains("false") && Material.matchMaterial(config.getString("Rewards.item1").toUpperCase()) != null) {
					// Each reward is a one-item stack: a value "diamond" is upper-cased to DIAMOND
					// and one diamond is added. Anything that does not fit is only in addItem's
					// return value.
					k.getInventory().addItem(new ItemStack(Material.matchMaterial(config.getString("Rewards.item1").toUpperCase())));
					}
					if(!config.getString("Rewards.item2").contains("false") && Material.matchMaterial(config.getString("Rewards.item2").toUpperCase()) != null) {
						k.getInventory().addItem(new ItemStack(Material.matchMaterial(config.getString("Rewards.item2").toUpperCase())));
					}
					if(!config.getString("Rewards.item3").contains("false") && Material.matchMaterial(config.getString("Rewards.item3").toUpperCase()) != null) {
						k.getInventory().addItem(new ItemStack(Material.matchMaterial(config.getString("Rewards.item3").toUpperCase())));
					}
					if(!config.getString("Rewards.item4").contains("false") && Material.matchMaterial(config.getString("Rewards.item4").toUpperCase()) != null) {
						k.getInventory().addItem(new ItemStack(Material.matchMaterial(config.getString("Rewards.item4").toUpperCase())));
					}
					if(!config.getString("Rewards.item5").contains("false") && Material.matchMaterial(config.getString("Rewards.item5").toUpperCase()) != null) {
						k.getInventory().addItem(new ItemStack(Material.matchMaterial(config.getString("Rewards.item5").toUpperCase())));
					}
					// strikeLightningEffect only shows the flash and plays the sound, with no
					// damage or fire; like the rewards, it needs a killer.
					if(!config.getString("Lightning_At_Death").contains("false")) {
						e.getEntity().getWorld().strikeLightningEffect(ld);
					}
	   }
	}	
}
