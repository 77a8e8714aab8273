// Stand-in for the Bukkit API, not a server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
    private final PlayerInventory inventory;
    private final List<String> messages = new ArrayList<>();

    public Player(Location eyeLocation, PlayerInventory inventory) {
        super(eyeLocation);
        this.inventory = inventory;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Only records the text in a list; Bukkit sends it to the player's client.
     */
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
