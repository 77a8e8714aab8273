// Stand-in for the Bukkit API, not a server.
package org.bukkit;

public enum ChatColor {
    GRAY('7'), GOLD('6'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The section-sign code a Minecraft client reads. */
    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
