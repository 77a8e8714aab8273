// Stand-in for the Bukkit API, not a server: config.yml as nested maps, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where FileConfiguration is abstract and a file is loaded by a separate load call,
 * this stub reads its file in the constructor and save() writes back to that same file.
 */
public class FileConfiguration {
    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    private final File file;
    private final Map<String, Object> values;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    /** Reads the file when it exists; a path such as A.B.C names key C in map B in map A. */
    public FileConfiguration(File file) {
        this.file = file;
        Map<String, Object> read = null;
        if (file.exists()) {
            try (FileReader in = new FileReader(file)) {
                read = new Yaml().load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        values = read == null ? new LinkedHashMap<>() : read;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Options options() {
        return new Options();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public double getDouble(String path) {
        return get(path) instanceof Number value ? value.doubleValue() : 0;
    }

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value != null ? value : defaults.get(path);
    }

    /** Writes the file's values and, with copyDefaults on, each default whose path it lacks. */
    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        if (copyDefaults) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                String[] keys = entry.getKey().split("\\.");
                Map<String, Object> map = values;
                for (int i = 0; i < keys.length - 1; i++) {
                    map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
                }
                map.putIfAbsent(keys[keys.length - 1], entry.getValue());
            }
        }
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (FileWriter out = new FileWriter(file)) {
            new Yaml(options).dump(values, out);
        }
    }
}
