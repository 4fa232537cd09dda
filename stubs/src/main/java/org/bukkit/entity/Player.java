// Stand-in for Bukkit's Player
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;

public class Player implements Entity, CommandSender
{
    private final String name;
    private final World world;
    private final List<String> permissions;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();

    public Player(String name, World world, String... permissions) {
        this.name = name;
        this.world = world;
        this.permissions = List.of(permissions);
    }

    public String getName() {return name;}

    /**
     * Derived from the name alone, so equal names give equal ids.
     */
    public UUID getUniqueId() {return UUID.nameUUIDFromBytes(name.getBytes());}

    public World getWorld() {return world;}

    public boolean hasPermission(String permission) {return permissions.contains(permission);}

    public void sendMessage(String message) {System.out.println("[to " + name + "] " + message);}

    public boolean addPotionEffect(PotionEffect effect) {
        System.out.println("[server] " + name + " gets " + effect.type() + " " + effect.duration() + " " + effect.amplifier());
        return true;
    }

    public boolean performCommand(String command) {return Bukkit.dispatchCommand(this, command);}

    public boolean hasMetadata(String key) {return metadata.containsKey(key);}

    /**
     * A key never set throws here, where Bukkit gives an empty list.
     */
    public List<FixedMetadataValue> getMetadata(String key) {return List.of(metadata.get(key));}

    public void setMetadata(String key, FixedMetadataValue value) {metadata.put(key, value);}
}
