// Stand-in for a server, not a Minecraft server: loads the plug-in, makes each typed line an arrow hit, stops it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        JavaPlugin plugin = server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] f = line.trim().split("\\s+");
            try {
                if (f.length != 6) {
                    throw new IllegalArgumentException();
                }
                Material[] armour = new Material[4];
                for (int i = 0; i < 4; i++) {
                    armour[i] = f[i + 2].equals("none") ? null : Material.valueOf(f[i + 2]);
                }
                System.out.println(hit(server, Integer.parseInt(f[0]), Double.parseDouble(f[1]), armour));
            } catch (IllegalArgumentException e) {
                System.out.println("usage: <damage> <distance> <helmet> <chestplate> <leggings> <boots> (Material or none), or stop");
            }
        }
        plugin.onDisable();
    }

    /** A player in this armour (null: empty slot) shoots a target distance blocks away; returns its messages and the damage. */
    public static String hit(Server server, int damage, double distance, Material... armour) throws ReflectiveOperationException {
        ItemStack[] items = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            items[i] = armour[i] == null ? null : new ItemStack(armour[i]);
        }
        // Unlike a real server, the shooter's eye is at the origin and the target's at (distance,
        // 0, 0), so the eye-to-eye distance equals the distance argument exactly.
        Player player = new Player(new Location(0, 0, 0), new PlayerInventory(items[0], items[1], items[2], items[3]));
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new Projectile(player),
                new LivingEntity(new Location(distance, 0, 0)), DamageCause.PROJECTILE, damage);
        server.getPluginManager().callEvent(event);
        StringBuilder out = new StringBuilder();
        player.getMessages().forEach(message -> out.append(message).append('\n'));
        return out.append("damage ").append(damage).append(" -> ").append(event.getDamage()).toString();
    }
}
