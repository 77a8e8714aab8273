// Stand-in for the Bukkit API, not a server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    /** Delivers the event to every registered handler whose parameter type it is, but those that ignore it cancelled. */
    public void callEvent(Event event) throws ReflectiveOperationException {
        // Handlers run in registration order with no priorities, and a handler's exception reaches
        // the caller; Bukkit sorts by priority and logs handler exceptions.
        for (Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event) && !(handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled()
                    && event instanceof EntityDamageEvent damage && damage.isCancelled())) {
                handler.getValue().invoke(handler.getKey(), event);
            }
        }
    }
}
