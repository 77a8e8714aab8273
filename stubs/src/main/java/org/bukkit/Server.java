// Stand-in for the Bukkit API, not a server: the plugin manager and the host's loading of a plug-in.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final File folder;

    public Server(File folder) {
        this.folder = folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Loads the plug-in that plugin.yml on the classpath names, with data folder plugins/<name>, and enables it. */
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
        return plugin;
    }
}
