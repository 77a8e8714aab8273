// Stand-in for the Bukkit API, not a server.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private final Location eyeLocation;

    public LivingEntity(Location eyeLocation) {
        this.eyeLocation = eyeLocation;
    }

    public Location getEyeLocation() {
        return eyeLocation;
    }
}
