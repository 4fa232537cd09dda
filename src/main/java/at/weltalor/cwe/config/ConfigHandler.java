/*
 * Typed accessors over the plugin config, read by the effect handler and listener.
 * generateDefaultConfig must run first: it registers a default for every key the getters read,
 * copies missing ones into the file, saves and reloads. Later reads then fall back to these values
 * when a key is absent.
 */
package at.weltalor.cwe.config;

import at.weltalor.cwe.CWE;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;

public class ConfigHandler
{
    /**
     * Captured once at construction, so CWE's instance must already be set; CWE.onEnable does this
     * before creating the handler.
     */
    private final CWE cwe = CWE.getInstance();

    public void generateDefaultConfig() {
        cwe.getConfig().addDefault("Metrics", true);

        cwe.getConfig().addDefault("WorldList.UseAsWhitelist", true);
        cwe.getConfig().addDefault("WorldList.Worlds", Arrays.asList("world", "world_nether"));

        cwe.getConfig().addDefault("Effects.DisableAll", false);
        cwe.getConfig().addDefault("Effects.EffectMinInterval", 5);
        // Each entry has the form NAME:level:seconds, split and parsed by
        // EffectHandler.applyEffects.
        cwe.getConfig().addDefault("Effects.CustomEffects", Arrays.asList("DARKNESS:1:10", "SPEED:2:5"));
        cwe.getConfig().addDefault("Effects.PlayerCommands", Arrays.asList(""));
        cwe.getConfig().addDefault("Effects.ConsoleCommands", Arrays.asList(""));


        cwe.getConfig().addDefault("Messages.NoPermission", "&cYou don't have permission for this.");
        cwe.getConfig().addDefault("Messages.Reload", "&aReload finished.");

        // copyDefaults makes saveConfig write the defaults into the file alongside values the user
        // already set.
        cwe.getConfig().options().copyDefaults(true);
        cwe.saveConfig();
        cwe.reloadConfig();
    }

    public final List<String> getWorldList(){return cwe.getConfig().getStringList("WorldList.Worlds");}

    public final boolean worldListIsWhitelist() {
        return cwe.getConfig().getBoolean("WorldList.UseAsWhitelist");
    }

    public final List<String> getEffectList() {
        return cwe.getConfig().getStringList("Effects.CustomEffects");
    }

    public final boolean allDisabled() {
        return cwe.getConfig().getBoolean("Effects.DisableAll");
    }

    public final long getIntervalTime() {
        return cwe.getConfig().getLong("Effects.EffectMinInterval");
    }

    public final List<String> getPlayerCommandsList() {
        return cwe.getConfig().getStringList("Effects.PlayerCommands");
    }

    public final List<String> getConsoleCommandsList() {
        return cwe.getConfig().getStringList("Effects.ConsoleCommands");
    }

    public final boolean activeMetrics()
    {return cwe.getConfig().getBoolean("Metrics");}

    /**
     * msg is appended to the Messages. prefix, so Reload reads Messages.Reload; ampersand codes
     * become colour codes.
     */
    public final String getMessage(String msg)
    {return ChatColor.translateAlternateColorCodes('&',cwe.getConfig().getString("Messages." + msg));}

    public void reloadConfigs() {cwe.reloadConfig();}
}
