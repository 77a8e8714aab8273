/*
 * Sets up configurable damage multipliers for projectile hits by players and hands them to the
 * listener through static fields. On enable it writes any missing defaults to the config file,
 * registers EntityListener, then copies each config value into a static field, which the listener
 * reads each time a hit happens.
 */
package me.lanreZo.ArcherElite;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ArcherElite extends JavaPlugin {
    public static Logger log = Logger.getLogger("Minecraft");
    public EntityListener EntityListener;
	/**
	 * These cached config values are read by EntityListener on every hit. They hold Java defaults
	 * (false, 0.0) until onEnable fills them.
	 */
	public static boolean LRE;
	public static double LRR;
	public static double LRM;
	public static boolean LBE;
	public static boolean LRandLB;
	public static double LBM;
	public static double LRandLBM;

	public void loadConfiguration() {
		//Critical Hit - Long Range
		getConfig().addDefault("CriticalHit.LongRange.Enabled", true);
		getConfig().addDefault("CriticalHit.LongRange.Range", 25);
		getConfig().addDefault("CriticalHit.LongRange.DamageMultiplier", 1.5);
		
		//Critical Hit - Leather Bonus
		getConfig().addDefault("CriticalHit.LeatherBonus.Enabled", true);
		getConfig().addDefault("CriticalHit.LeatherBonus.DamageMultiplier", 1.5);
		
		//Critical Hit - Long Range + Leather Bonus
		getConfig().addDefault("CriticalHit.LongRange+LeatherBonus.Enabled", true);
		getConfig().addDefault("CriticalHit.LongRange+LeatherBonus.DamageMultiplier", 2);
		
        // Copying defaults and then saving adds any absent key to the file and keeps values
        // already set there.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
	
	public void onDisable() {
		log.info("ArcherElite v1.2.1 has been disabled!");
	}

	public void onEnable() {
		loadConfiguration();
		PluginManager pm = getServer().getPluginManager();
		//Event listeners
		EntityListener = new EntityListener();
		pm.registerEvents(EntityListener, this);
	    log.info("ArcherElite v1.2.1 has been enabled!");
	    
	    // getDouble turns the integer defaults into doubles, so Range 25 reads as 25.0 and the
	    // combined multiplier 2 reads as 2.0.
	    ArcherElite.LRE = getConfig().getBoolean("CriticalHit.LongRange.Enabled");
	    ArcherElite.LRR = getConfig().getDouble("CriticalHit.LongRange.Range");
	    ArcherElite.LRM = getConfig().getDouble("CriticalHit.LongRange.DamageMultiplier");
	    ArcherElite.LBE = getConfig().getBoolean("CriticalHit.LeatherBonus.Enabled");
	    ArcherElite.LRandLB = getConfig().getBoolean("CriticalHit.LongRange+LeatherBonus.Enabled");
	    ArcherElite.LBM = getConfig().getDouble("CriticalHit.LeatherBonus.DamageMultiplier");
	    ArcherElite.LRandLBM = getConfig().getDouble("CriticalHit.LongRange+LeatherBonus.DamageMultiplier");
	}
}
