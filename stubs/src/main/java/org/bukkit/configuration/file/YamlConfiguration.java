// Stand-in for Bukkit's YamlConfiguration, on SnakeYAML
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.root);
        } catch(IOException missing) {
        }
        return config;
    }

    private Object get(String path) {
        Object value = root;
        for(String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public void addDefault(String path, Object value) {
        Map<String, Object> section = root;
        String[] keys = path.split("\\.");
        for(int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.putIfAbsent(keys[keys.length - 1], value);
    }

    public boolean isSet(String path) {return get(path) != null;}

    public String getString(String path) {return Objects.toString(get(path), null);}

    public boolean getBoolean(String path) {return getBoolean(path, false);}

    public boolean getBoolean(String path, boolean def) {return get(path) instanceof Boolean value ? value : def;}

    /**
     * A numeric string gives 0 here, where Bukkit parses it.
     */
    public long getLong(String path) {return get(path) instanceof Number value ? value.longValue() : 0;}

    public List<String> getStringList(String path) {
        // Every item is stringified, where Bukkit skips nested lists and maps.
        return get(path) instanceof List<?> value ? value.stream().map(String::valueOf).toList() : List.of();
    }

    public YamlConfigurationOptions options() {return new YamlConfigurationOptions();}

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
    }
}
