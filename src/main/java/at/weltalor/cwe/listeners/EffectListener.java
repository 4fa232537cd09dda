/*
 * Replaces effects the Warden gives to players. For an uncancelled Warden-caused effect on a
 * player with cwe.use in an eligible world, it cancels the vanilla effect and applies the
 * configured effects and commands instead. A per-player metadata timestamp in seconds enforces a
 * minimum interval, during which Warden effects are cancelled without replacement.
 */
package at.weltalor.cwe.listeners;

import at.weltalor.cwe.CWE;

import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.metadata.FixedMetadataValue;

public class EffectListener implements Listener
{

    @EventHandler
    public void onEntityEffect(EntityPotionEffectEvent e) {
        if(e.isCancelled() || !(e.getEntity() instanceof Player) || !e.getCause().equals(EntityPotionEffectEvent.Cause.WARDEN)) {
            return;
        }

        Player p = (Player) e.getEntity();
        if(!CWE.getEffectHandler().applyInWorld(p.getWorld().getName()) || !p.hasPermission("cwe.use")) {
            return;
        }

        // An interval of zero or less turns the cooldown off.
        if(CWE.getConfigHandler().getIntervalTime() > 0) {
            if (p.hasMetadata("cweinterval")) {
                long time = p.getMetadata("cweinterval").get(0).asLong();
                long curTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                // With interval 5, stamp 100 and now 103, 3 is below 5, so the effect is
                // cancelled.
                if(curTime - time < CWE.getConfigHandler().getIntervalTime()) {
                    e.setCancelled(true);
                    return;
                }
            }
            // Stamped before the DisableAll check, so the cooldown restarts even when everything
            // is disabled.
            p.setMetadata("cweinterval",
                    new FixedMetadataValue(CWE.getInstance(), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))));
        }


        if(CWE.getConfigHandler().allDisabled()) {
            e.setCancelled(true);
            return;
        }


        e.setCancelled(true);
        CWE.getEffectHandler().applyEffects(p);
        CWE.getEffectHandler().executeCommands(p);
    }
}
