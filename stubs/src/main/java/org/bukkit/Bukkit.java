// Stand-in for Bukkit's server access, and a console that plays a server
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
    private static PluginManager pluginManager = new PluginManager();
    private static JavaPlugin plugin;
    private static final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {System.out.println("[console] " + message);}
        public boolean hasPermission(String permission) {return true;}
        public String getName() {return "CONSOLE";}
    };

    public static PluginManager getPluginManager() {return pluginManager;}

    public static CommandSender getConsoleSender() {return console;}

    /**
     * Looks only at this plugin's plugin.yml commands; any other line is printed as run and gives
     * false, whereas Bukkit dispatches to every registered command.
     */
    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = plugin.getCommand(words[0]);
        if(command == null) {
            System.out.println("[server] " + sender.getName() + " ran: " + line);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void enable(JavaPlugin javaPlugin) {
        plugin = javaPlugin;
        plugin.setEnabled(true);
    }

    public static void disable() {
        plugin.setEnabled(false);
        plugin = null;
        pluginManager = new PluginManager();
    }

    /**
     * Not in Bukkit: a console loop that loads a plugin jar and acts on join, warden, as and
     * command lines from standard input.
     */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader());
        String main = new Yaml().<Map<String, String>>load(loader.getResourceAsStream("plugin.yml")).get("main");
        enable((JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance());
        Map<String, Player> players = new HashMap<>();
        for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            switch(words[0]) {
                case "join" -> players.put(words[1], new Player(words[1], new World(words[2]), Arrays.copyOfRange(words, 3, words.length)));
                case "warden" -> {
                    EntityPotionEffectEvent event = new EntityPotionEffectEvent(players.get(words[1]), EntityPotionEffectEvent.Cause.WARDEN);
                    pluginManager.callEvent(event);
                    System.out.println("[server] warden effect on " + words[1] + (event.isCancelled() ? " cancelled" : " kept"));
                }
                case "as" -> players.get(words[1]).performCommand(line.substring(words[1].length() + 4));
                default -> dispatchCommand(console, line);
            }
        }
        disable();
        System.exit(0);
    }
}
