// Stand-in for Bukkit's EntityPotionEffectEvent
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityPotionEffectEvent
{
    /**
     * Holds only two of Bukkit's causes.
     */
    public enum Cause { WARDEN, PLUGIN }

    private final Entity entity;
    private final Cause cause;
    private boolean cancelled;

    public EntityPotionEffectEvent(Entity entity, Cause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() {return entity;}

    public Cause getCause() {return cause;}

    public boolean isCancelled() {return cancelled;}

    public void setCancelled(boolean cancel) {cancelled = cancel;}
}
