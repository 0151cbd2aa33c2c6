/*
 * Plays a configured sound to a player who has killed another player. The listener keeps the
 * plugin from its constructor and reads its config on each death event. The text at
 * "Sound_on_Kill.Sound" is matched against a fixed list of names, and the first match picks the
 * sound.
 */
package deew.kso.sounds;

import deew.kso.main.main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class sounds implements Listener
{
	/**
	 * Source of the config that is read afresh on every death event.
	 */
	private main plugin;
	
	public sounds(main plugin) 
	{
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e)
	{
		FileConfiguration config = plugin.getConfig();
		
		Player pk = e.getEntity().getKiller();
		
		// Deaths not caused by a player have no killer to play a sound for
		if (pk == null)
		{
			return;
		}
		
		// The sound is played to the killer alone, at the killer's own position.
		Location pl = pk.getLocation();
		
		
		String soundKey = "Sound_on_Kill.Sound"; 
		// Substring tests run in order and the first hit wins, so "NOTE_PIANO" plays the piano
		// note. A value matching no name plays nothing.
		if (config.getString(soundKey).contains("LEVEL_UP"))
		{
			// Every branch uses volume and pitch 1.0.
			pk.playSound(pl, Sound.LEVEL_UP, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("POP"))
		{
			pk.playSound(pl, Sound.CHICKEN_EGG_POP, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("ANVIL_LAND"))
		{
			pk.playSound(pl, Sound.ANVIL_LAND, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("BLAZE_DEATH"))
		{
			pk.playSound(pl, Sound.BLAZE_DEATH, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("GHAST_SCREAM"))
		{
			pk.playSound(pl, Sound.GHAST_SCREAM, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("ENDERMAN_SCREAM"))
		{
			pk.playSound(pl, Sound.ENDERMAN_SCREAM, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("NOTE_PIANO"))
		{
			pk.playSound(pl, Sound.NOTE_PIANO, 1.0F, 1.0F);
		}
		else if (config.getString(soundKey).contains("NOTE_STICKS"))
		{
			pk.playSound(pl, Sound.NOTE_STICKS, 1.0F, 1.0F);
		}
	}

}
