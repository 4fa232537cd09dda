/*
 * Runs the plugin through the stubs: start writes the config, captures standard output and enables
 * a new plugin, and warden fires a warden-caused potion event and returns its cancelled flag plus
 * everything printed meanwhile. Tests compare that transcript, and stop disables the plugin after
 * each test.
 */
package at.weltalor.cwe;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.*;

public class CWETest
{
    private static final Path CONFIG = Path.of("target/plugins/CWE/config.yml");
    /**
     * The tests expect darkness:1:10 to give DARKNESS 200 0 and Speed:2:5 to give SPEED 100 1,
     * that is seconds times 20 and level minus one; the empty commands print nothing.
     */
    private static final String BASE = "Effects:\n  CustomEffects: [darkness:1:10, Speed:2:5]\n  PlayerCommands: ['say %player%', '']\n  ConsoleCommands: ['', 'give %uuid%']\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Player steve = new Player("Steve", new World("world"), "cwe.use");

    private void start(String config) throws IOException {
        System.setProperty("bstats.relocatecheck", "false");
        // The stub JavaPlugin roots its data folder at this property, hence target/plugins.
        System.setProperty("plugins", "target/plugins");
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        System.setOut(new PrintStream(out));
        Bukkit.enable(new CWE());
    }

    @After
    public void stop() {Bukkit.disable();}

    private String warden(Player player) throws Exception {
        // So each call returns only its own output.
        out.reset();
        EntityPotionEffectEvent event = new EntityPotionEffectEvent(player, EntityPotionEffectEvent.Cause.WARDEN);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled() + " " + out;
    }

    @Test
    public void enable() throws Exception {
        File metrics = new File("target/plugins/bStats/config.yml");
        // Deleting it first lets the exists check prove that enabling wrote it.
        metrics.delete();
        start("");
        assertTrue(Files.readString(CONFIG).matches("(?s)Metrics.*UseAsWhitelist.*Worlds.*DisableAll.*EffectMinInterval.*CustomEffects.*PlayerCommands.*ConsoleCommands.*NoPermission.*Reload.*"));
        assertTrue(metrics.exists());
        // With no argument the command returns false, printing the plugin.yml usage.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cwe");
        assertEquals("[console] /cwe reload\n", out.toString());
    }

    @Test
    public void effectsThenCommands() throws Exception {
        start(BASE);
        assertEquals("true [server] Steve gets DARKNESS 200 0\n[server] Steve gets SPEED 100 1\n[server] Steve ran: say Steve\n[server] CONSOLE ran: give " + steve.getUniqueId() + "\n", warden(steve));
    }

    @Test
    public void whereItActs() throws Exception {
        start(BASE + "WorldList: {UseAsWhitelist: false, Worlds: [world]}\n");
        // With UseAsWhitelist false, Steve's listed world is excluded and Bob lacks cwe.use, so
        // both events stay uncancelled and silent.
        assertEquals("false false ", warden(steve) + warden(new Player("Bob", new World("end"))));
        assertTrue(warden(new Player("Alex", new World("end"), "cwe.use")).startsWith("true ["));
    }

    @Test
    public void cooldown() throws Exception {
        start(BASE);
        steve.setMetadata("cweinterval", new FixedMetadataValue(null, "0"));
        warden(steve);
        // The immediate second event is cancelled but prints no effects or commands.
        assertEquals("true ", warden(steve));
    }

    @Test
    public void disableAll() throws Exception {
        start(BASE + "  DisableAll: true\n");
        assertEquals("true ", warden(steve));
    }

    @Test
    public void reload() throws Exception {
        start(BASE);
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("darkness", "JUMP").replace("&a", "&bA &z"));
        new Player("Alex", new World("world")).performCommand("cwe reload");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cwe RELOAD");
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "cwe foo");
        // Alex lacks cwe.reload, upper-case RELOAD still reloads, &b is translated while &z is
        // left alone, and foo yields the usage.
        assertEquals("[to Alex] \u00a7cYou don't have permission for this.\n[console] \u00a7bA &zReload finished.\n[console] /cwe reload\n", out.toString());
        assertTrue(warden(steve).startsWith("true [server] Steve gets JUMP 200 0"));
    }
}
