/*
 * Replaces %player% and %uuid% in a command with the player's name and UUID.
 */
package at.weltalor.cwe.util;

import org.bukkit.entity.Player;

public class Format
{
    public static String formatString(String s, Player p) {
        s = s.replace("%player%", p.getName());
        s = s.replace("%uuid%", p.getUniqueId().toString());

        return s;
    }
}
