/*
 * Heals the killer of a dead player with a regeneration effect chosen from the config value
 * Type_Regeneration.Speed, which is read again on each death; main registers this listener through
 * EventsRegister.
 */
package deew.kso.effects;

import deew.kso.main.main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class effects implements Listener {
   private main plugin;

  public effects(main plugin) {
    this.plugin = plugin;
  }
	
	ItemStack goldenapple = new ItemStack(Material.GOLDEN_APPLE);
	
	@EventHandler 
	public void SpeedRegen(PlayerDeathEvent e) {
	  FileConfiguration config = this.plugin.getConfig();
      Player pk = e.getEntity().getKiller();
      // Deaths without a killing player get no regeneration
      if (pk == null) {
    	  return;
      }
	  // The checks run in this order and match with contains, so the first matching word wins.
	  // Durations are in ticks (120 ticks is six seconds at twenty ticks per second) and
	  // amplifiers start at zero, so 3 means Regeneration IV.
	  if(config.getString("Type_Regeneration.Speed").contains("Normal")) {
		  pk.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 3));
	  }else if(config.getString("Type_Regeneration.Speed").contains("Instant")) {
		  // Instant first sets health to 20 points, which is ten hearts, and then adds a weaker
		  // Regeneration II.
		  pk.setHealth(20.0D);
		  pk.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 1));
	  }else if(config.getString("Type_Regeneration.Speed").contains("Fast")) {
		  pk.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 120, 5));
	  }else if(config.getString("Type_Regeneration.Speed").contains("Slow")) {
		  pk.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 170, 2));
	  }else if(config.getString("Type_Regeneration.Speed").contains("false")) {
  }
	  }
 
}
