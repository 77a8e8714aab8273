// Stand-in for the Bukkit API, not a server.
package org.bukkit.entity;

public class Entity {
}
