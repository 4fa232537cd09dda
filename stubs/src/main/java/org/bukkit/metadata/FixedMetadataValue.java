// Stand-in for Bukkit's FixedMetadataValue
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public record FixedMetadataValue(Plugin owningPlugin, Object value)
{
    /**
     * A non-numeric value throws here; Bukkit converts it to 0.
     */
    public long asLong() {return Long.parseLong(value.toString());}
}
