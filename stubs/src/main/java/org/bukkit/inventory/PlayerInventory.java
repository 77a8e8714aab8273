// Stand-in for the Bukkit API, not a server.
package org.bukkit.inventory;

/** The four armour slots; null is an empty slot. */
public class PlayerInventory {
    private final ItemStack helmet, chestplate, leggings, boots;

    public PlayerInventory(ItemStack helmet, ItemStack chestplate, ItemStack leggings, ItemStack boots) {
        this.helmet = helmet;
        this.chestplate = chestplate;
        this.leggings = leggings;
        this.boots = boots;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }
}
