/*
 * Gives a player the configured potion effects and runs the configured commands, but only in
 * worlds the configured world list allows. Both public actions check applyInWorld first and return
 * without doing anything when it is false.
 */
package at.weltalor.cwe.handlers;

import at.weltalor.cwe.CWE;
import at.weltalor.cwe.util.Format;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EffectHandler
{
    /**
     * The list acts as a whitelist or a blacklist. With list ["nether"], whitelist true allows
     * only "nether"; false allows every other world.
     */
    public final boolean applyInWorld(String world) {
        List<String> worldList = CWE.getConfigHandler().getWorldList();
        boolean isWhitelist = CWE.getConfigHandler().worldListIsWhitelist();
        boolean inList = worldList.contains(world);

        if(isWhitelist) {
            return inList;
        } else {
            return !inList;
        }
    }

    public void applyEffects(Player p) {
        if (!applyInWorld(p.getWorld().getName())) {
            return;
        }

        for (String effect : CWE.getConfigHandler().getEffectList()) {
            // Entries read "name:level:seconds". For example "speed:2:10" gives amplifier 1 and
            // 200 ticks, at 20 ticks per second.
            String[] effectSplit = effect.split(":");
            PotionEffectType effectType = PotionEffectType.getByName(effectSplit[0].toUpperCase());
            // Level 0 and level 1 both give amplifier 0.
            int effectStrength = Integer.max(0, Integer.parseInt(effectSplit[1]) - 1);
            int effectDuration = Integer.parseInt(effectSplit[2]) * 20;

            p.addPotionEffect(new PotionEffect(effectType, effectDuration, effectStrength));
        }
    }

    public void executeCommands(Player p) {
        if(!applyInWorld(p.getWorld().getName())) {
            return;
        }

        // Player commands run before console commands.
        executePlayerCommands(p);
        executeConsoleCommands(p);
    }

    private void executePlayerCommands(Player p) {
        for(String s : CWE.getConfigHandler().getPlayerCommandsList()) {
            if(s.length() == 0) {
                continue;
            }

            s = Format.formatString(s, p);
            // The command runs as the player.
            p.performCommand(s);
        }
    }

    private void executeConsoleCommands(Player p) {
        for(String s : CWE.getConfigHandler().getConsoleCommandsList()) {
            if(s.length() == 0) {
                continue;
            }

            s = Format.formatString(s, p);
            // The command runs as the console.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s);
        }
    }
}
