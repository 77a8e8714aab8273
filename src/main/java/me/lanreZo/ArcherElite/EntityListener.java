/*
 * Scales the damage of projectiles shot by players into living entities, choosing one multiplier
 * from the shooter's distance and armor. Both handlers receive each uncancelled damage event and
 * share only the static settings on ArcherElite. onEntityDamage covers a shooter in full leather:
 * it picks the combined multiplier at or beyond the range and the leather multiplier inside it.
 * onLongRangeDamage covers every other armor state, and only at range. Their conditions do not
 * overlap, so at most one multiplier is applied per hit.
 */
package me.lanreZo.ArcherElite;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Two handlers for the same event, both applied to every uncancelled projectile hit by a player. Each one
 * rewrites the damage on its own path, so the conditions decide which path scales the hit.
 */
public class EntityListener implements Listener {
	
	@EventHandler(ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent event) {
        // Only projectile damage dealt by an entity passes this check. The cast below assumes that
        // the damager of such an event is a Projectile.
        if (event instanceof EntityDamageByEntityEvent
                && event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
            EntityDamageByEntityEvent ee = (EntityDamageByEntityEvent) event;
            Projectile projectile = (Projectile) ee.getDamager();

            // Projectiles whose shooter is not a Player are left untouched, as are hits on
            // entities that are not living.
            if (projectile.getShooter() instanceof Player) {
            	Player player = (Player) projectile.getShooter();
                if (ee.getEntity() instanceof LivingEntity) {
                    LivingEntity damagee = (LivingEntity) ee.getEntity();
					// Distance is measured eye to eye, so height differences count. Every branch
					// compares it against ArcherElite.LRR.
					double distance = player.getEyeLocation().distance(damagee.getEyeLocation());
					PlayerInventory inv = player.getInventory();
					// Handles only the case where all four armor slots are filled. A player
					// missing any piece is left to onLongRangeDamage.
					if (inv.getHelmet() != null ) {
						ItemStack playerHelmet = inv.getHelmet();
						if (inv.getChestplate() != null ) {
							ItemStack playerChestplate = inv.getChestplate();
							if (inv.getLeggings() != null ) {
								ItemStack playerLeggings = inv.getLeggings();
								if (inv.getBoots() != null ) {
									ItemStack playerBoots = inv.getBoots();
				                 
				                				// Being exactly at the range counts as long range.
				                				// With LRandLB off, a full-leather shooter at range
				                				// gets no bonus from either handler, because
				                				// onLongRangeDamage skips full leather sets.
				                				if (distance >= ArcherElite.LRR 
				                    			&& playerHelmet.getType() == Material.LEATHER_HELMET 
				                    			&& playerChestplate.getType() == Material.LEATHER_CHESTPLATE 
				                    			&& playerLeggings.getType() == Material.LEATHER_LEGGINGS 
				                    			&& playerBoots.getType() == Material.LEATHER_BOOTS) {
				                    		if(ArcherElite.LRandLB){
												double finalDamage = ee.getDamage() * ArcherElite.LRandLBM;            
												// setDamage receives the product cast to int, which
												// drops the fraction: 5 × 1.5 = 7.5 becomes 7, while
												// 5 × 2.0 gives 10.
												ee.setDamage((int) finalDamage);
												// The message prints the multiplier as a double,
												// such as (2.0x).
												player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LRandLBM+"x)");
												ee.setCancelled(false);
				                    		}
				                    		        
				                				} else if (distance < ArcherElite.LRR 
				                    			&& playerHelmet.getType() == Material.LEATHER_HELMET 
				                    			&& playerChestplate.getType() == Material.LEATHER_CHESTPLATE 
				                    			&& playerLeggings.getType() == Material.LEATHER_LEGGINGS 
				                    			&& playerBoots.getType() == Material.LEATHER_BOOTS
				                    			&& ArcherElite.LBE) {
				                    		// Inside the range, a full-leather shooter gets LBM
				                    		// when LBE is set. LRE is not checked anywhere on this
				                    		// path.
				                    		double finalDamage = ee.getDamage() * ArcherElite.LBM;            
				                    		ee.setDamage((int) finalDamage);
				                    		player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LBM+"x)");
				                    		ee.setCancelled(false);
				                    		         
				                			}
				                		}
				                	}
				                }
							}
                		}
                	}
                }
    }
    
	@EventHandler(ignoreCancelled = true)
    public void onLongRangeDamage(EntityDamageEvent event) {
        // Same filter as onEntityDamage. The two handlers work out distance and armor
        // independently.
        if (event instanceof EntityDamageByEntityEvent
                && event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
            EntityDamageByEntityEvent ee = (EntityDamageByEntityEvent) event;
            Projectile projectile = (Projectile) ee.getDamager();

            if (projectile.getShooter() instanceof Player) {
            	Player player = (Player) projectile.getShooter();
                if (ee.getEntity() instanceof LivingEntity) {
                    LivingEntity damagee = (LivingEntity) ee.getEntity();
					double distance = player.getEyeLocation().distance(damagee.getEyeLocation());
					PlayerInventory inv = player.getInventory();
					// LRE gates both blocks of this handler, so turning it off removes the plain
					// long-range bonus but leaves the leather paths in onEntityDamage working.
					if (ArcherElite.LRE){
						// The else-if chain stops at the first empty slot, so a shooter missing
						// several pieces is still scaled only once. Each branch applies LRM only
						// at or beyond the range.
						if(inv.getHelmet() == null){
		                	if(distance >= ArcherElite.LRR){
		                		// With the default 1.5 and a base damage of 6, the hit becomes 9.
		                		double finalDamage = ee.getDamage() * ArcherElite.LRM;            
		                		ee.setDamage((int) finalDamage);
		                		player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LRM+"x)");
		                		ee.setCancelled(false);
		                		             
		            		}
		                } else if (inv.getChestplate() == null){
		                	if(distance >= ArcherElite.LRR){
		                		double finalDamage = ee.getDamage() * ArcherElite.LRM;            
		                		ee.setDamage((int) finalDamage);
		                		player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LRM+"x)");
		                		ee.setCancelled(false);
		                		             
		            		}
		                } else if (inv.getLeggings() == null){
		                	if(distance >= ArcherElite.LRR){
		                		double finalDamage = ee.getDamage() * ArcherElite.LRM;            
		                		ee.setDamage((int) finalDamage);
		                		player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LRM+"x)");
		                		ee.setCancelled(false);
		                		             
		            		}
		                } else if (inv.getBoots() == null ){
		                	if(distance >= ArcherElite.LRR){
		                		double finalDamage = ee.getDamage() * ArcherElite.LRM;            
		                		ee.setDamage((int) finalDamage);
		                		player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LRM+"x)");
		                		ee.setCancelled(false);
		                		             
		            		}
		                }
						// This block is reached whether or not the chain above scaled the hit. It
						// acts only when all four slots are filled, which is the case the chain
						// skips.
						if (inv.getHelmet() != null ) {
							ItemStack playerHelmet = inv.getHelmet();
							if (inv.getChestplate() != null ) {
								ItemStack playerChestplate = inv.getChestplate();
								if (inv.getLeggings() != null ) {
									ItemStack playerLeggings = inv.getLeggings();
									if (inv.getBoots() != null ) {
										ItemStack playerBoots = inv.getBoots();
						                    // Any piece that is not leather qualifies the shooter
						                    // here. A complete leather set falls through and is
						                    // handled by onEntityDamage instead.
						                    if (playerHelmet.getType() != Material.LEATHER_HELMET 
						                    			|| playerChestplate.getType() != Material.LEATHER_CHESTPLATE 
						                    			|| playerLeggings.getType() != Material.LEATHER_LEGGINGS 
						                    			|| playerBoots.getType() != Material.LEATHER_BOOTS) {
						                    		if(distance >= ArcherElite.LRR){
						                    			double finalDamage = ee.getDamage() * ArcherElite.LRM;          
						                    			ee.setDamage((int) finalDamage);
						                    			player.sendMessage(ChatColor.GRAY+"[ArcherElite]: "+ChatColor.GOLD+"Critical hit! "+ChatColor.RED+"("+ArcherElite.LRM+"x)");
						                    			ee.setCancelled(false);
						                		          
						                			}
						                	    }
						                	}
						            	}
						            }
								}
			                }
			            }
				    }
			    }
    }
}
