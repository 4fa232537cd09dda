/*
 * Bukkit plugin entry point: enabling stores the plugin, config handler and effect handler in
 * static fields, registers the cwe command and the potion-effect listener, writes default config,
 * then starts bStats metrics if enabled. Other classes reach the handlers through the static
 * getters, which return null outside onEnable and onDisable.
 */
package at.weltalor.cwe;

import at.weltalor.cwe.commands.CWECommand;
import at.weltalor.cwe.config.ConfigHandler;
import at.weltalor.cwe.handlers.EffectHandler;
import at.weltalor.cwe.listeners.EffectListener;
import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CWE extends JavaPlugin
{
    private static CWE cwe;
    private static ConfigHandler configHandler;
    private static EffectHandler effectHandler;
    private PluginManager pluginManager;

    @Override
    public void onEnable() {
        cwe = this;
        // Created after cwe is set because ConfigHandler captures getInstance() in a field
        // initializer; swapping the order would leave it holding null.
        configHandler = new ConfigHandler();
        effectHandler = new EffectHandler();
        pluginManager = Bukkit.getPluginManager();
        registerCommands();
        registerListeners();
        getConfigHandler().generateDefaultConfig();

        // Read after generateDefaultConfig has added the default, so a missing Metrics key counts
        // as true.
        if(getConfigHandler().activeMetrics()) {
            new Metrics(this, 15882);
        }
    }

    @Override
    public void onDisable() {
        cwe = null;
        configHandler = null;
        effectHandler = null;
        pluginManager = null;
    }

    private void registerCommands() {
        getCommand("cwe").setExecutor(new CWECommand());
    }

    private void registerListeners() {
        pluginManager.registerEvents(new EffectListener(), getInstance());
    }

    public static CWE getInstance() {
        return cwe;
    }

    public static ConfigHandler getConfigHandler() {
        return configHandler;
    }

    public static EffectHandler getEffectHandler() {
        return effectHandler;
    }
}
