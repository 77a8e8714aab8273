/*
 * Enables the ArcherElite plug-in on a fresh temporary folder in each test and checks it from
 * outside. Arrow hits go through StandInServer.hit, which returns the shooter's chat lines and
 * then "damage before -> after"; other cases send raw events through the plugin manager. Hits in
 * one test share its server and loaded config. The checks cover long-range and full-leather
 * criticals, hits left alone, config.yml on first and later enable, and the log lines.
 */
package me.lanreZo.ArcherElite;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.StandInServer.hit;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArcherEliteTest {
    /**
     * Matches the GRAY, GOLD and RED codes that ChatColor prints; the multiplier text, such as
     * (1.5x), follows it.
     */
    static final String CRIT = "\u00a77[ArcherElite]: \u00a76Critical hit! \u00a7c";

    /**
     * A new empty folder for each test, so config.yml is absent unless the test writes one first.
     */
    @TempDir
    Path dir;

    Server enable() throws Exception {
        Server server = new Server(dir.toFile());
        server.loadPlugin();
        return server;
    }

    @Test
    void longRange() throws Exception {
        Server server = enable();
        // A target 30 blocks from the shooter is past the default Range of 25, so 10 becomes 15;
        // with no helmet there is no leather bonus.
        assertEquals(CRIT + "(1.5x)\ndamage 10 -> 15", hit(server, 10, 30, null, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS));
        // Leather without boots is not a full set, so only long range counts.
        assertEquals(CRIT + "(1.5x)\ndamage 10 -> 15", hit(server, 10, 30, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, null));
        // At 10 blocks, inside 25, and with no leather set, the damage stays and no message is
        // sent.
        assertEquals("damage 10 -> 10", hit(server, 10, 10, null, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS));
        assertEquals(CRIT + "(1.5x)\ndamage 10 -> 15", hit(server, 10, 30, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS));
    }

    @Test
    void leatherBonus() throws Exception {
        assertEquals(CRIT + "(1.5x)\ndamage 10 -> 15", hit(enable(), 10, 10, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS));
    }

    @Test
    void longRangeAndLeather() throws Exception {
        // 10 becomes 20 rather than 22.5, so the two 1.5 multipliers are not stacked and the
        // combined 2.0 one applies.
        assertEquals(CRIT + "(2.0x)\ndamage 10 -> 20", hit(enable(), 10, 30, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS));
    }

    @Test
    void otherHitsKeepTheirDamage() throws Exception {
        Server server = enable();
        Player player = new Player(new Location(0, 0, 0), new PlayerInventory(null, null, null, null));
        LivingEntity target = new LivingEntity(new Location(30, 0, 0));
        EntityDamageByEntityEvent melee = new EntityDamageByEntityEvent(player, target, DamageCause.ENTITY_ATTACK, 10);
        EntityDamageByEntityEvent skeleton = new EntityDamageByEntityEvent(new Projectile(new LivingEntity(new Location(0, 0, 0))), target, DamageCause.PROJECTILE, 10);
        server.getPluginManager().callEvent(melee);
        server.getPluginManager().callEvent(skeleton);
        for (Player archer : List.of(player, new Player(new Location(0, 0, 0), new PlayerInventory(new ItemStack(LEATHER_HELMET), new ItemStack(LEATHER_CHESTPLATE), new ItemStack(LEATHER_LEGGINGS), new ItemStack(LEATHER_BOOTS))))) {
            EntityDamageByEntityEvent cancelled = new EntityDamageByEntityEvent(new Projectile(archer), target, DamageCause.PROJECTILE, 10);
            // Cancelled before delivery; afterwards the event must still be cancelled, for both an
            // unarmoured and a full-leather archer.
            cancelled.setCancelled(true);
            server.getPluginManager().callEvent(cancelled);
            assertTrue(cancelled.isCancelled());
        }
        assertEquals(10, melee.getDamage());
        assertEquals(10, skeleton.getDamage());
        assertEquals(List.of(), player.getMessages());
    }

    @Test
    void firstEnableWritesDefaults() throws Exception {
        enable();
        assertEquals("""
                CriticalHit:
                  LongRange:
                    Enabled: true
                    Range: 25
                    DamageMultiplier: 1.5
                  LeatherBonus:
                    Enabled: true
                    DamageMultiplier: 1.5
                  LongRange+LeatherBonus:
                    Enabled: true
                    DamageMultiplier: 2
                """, Files.readString(dir.resolve("plugins/ArcherElite/config.yml")));
    }

    @Test
    void ownerValuesStayAndRule() throws Exception {
        Path config = dir.resolve("plugins/ArcherElite/config.yml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "CriticalHit:\n  LongRange:\n    Range: 10\n  LeatherBonus:\n    Enabled: false\n");
        Server server = enable();
        // The owner's keys keep their place and missing defaults follow them in each section, so
        // Range stays 10 and LeatherBonus stays off.
        assertEquals("""
                CriticalHit:
                  LongRange:
                    Range: 10
                    Enabled: true
                    DamageMultiplier: 1.5
                  LeatherBonus:
                    Enabled: false
                    DamageMultiplier: 1.5
                  LongRange+LeatherBonus:
                    Enabled: true
                    DamageMultiplier: 2
                """, Files.readString(config));
        // 12 blocks passes the owner's Range of 10, so bare armour still gets 1.5x.
        assertEquals(CRIT + "(1.5x)\ndamage 10 -> 15", hit(server, 10, 12, null, null, null, null));
        // Full leather at 5 blocks: the bonus is off and 5 is under 10, so nothing changes.
        assertEquals("damage 10 -> 10", hit(server, 10, 5, LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS));
    }

    @Test
    void enableAndDisableAreLogged() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
        Logger.getLogger("Minecraft").addHandler(handler);
        new Server(dir.toFile()).loadPlugin().onDisable();
        Logger.getLogger("Minecraft").removeHandler(handler);
        // StreamHandler buffers its output, so the text may not reach out until this flush.
        handler.flush();
        // (?s) lets . cross the line breaks that SimpleFormatter writes; the captured text doubles
        // as the failure message.
        assertTrue(out.toString().matches("(?s).*INFO: ArcherElite v1.2.1 has been enabled!.*INFO: ArcherElite v1.2.1 has been disabled!.*"), out.toString());
    }
}
