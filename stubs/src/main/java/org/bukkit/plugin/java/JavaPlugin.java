// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File configFile = new File(getDataFolder(), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    /**
     * Read when the plugin is constructed, whereas Bukkit reads the file on the first getConfig
     * call.
     */
    private YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    private boolean enabled;

    {
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
    }

    public void onEnable() {}

    public void onDisable() {}

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if(enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public boolean isEnabled() {return enabled;}

    public Command getCommand(String name) {return commands.get(name);}

    public File getDataFolder() {return new File(System.getProperty("plugins", "plugins"), (String) description.get("name"));}

    public YamlConfiguration getConfig() {return config;}

    public void reloadConfig() {config = YamlConfiguration.loadConfiguration(configFile);}

    /**
     * Bukkit logs a failed save; this stub throws it unchecked.
     */
    public void saveConfig() {
        try {
            config.save(configFile);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
