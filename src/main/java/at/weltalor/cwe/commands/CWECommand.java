/*
 * Handles the reload command; the permission check comes before the argument check, so senders
 * lacking cwe.reload get the NoPermission message even when their arguments are wrong.
 */
package at.weltalor.cwe.commands;

import at.weltalor.cwe.CWE;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CWECommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!sender.hasPermission("cwe.reload")) {
            sender.sendMessage(CWE.getConfigHandler().getMessage("NoPermission"));
            return true;
        }

        if(args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            // False makes Bukkit send the usage from plugin.yml.
            return false;
        }

        CWE.getConfigHandler().reloadConfigs();
        sender.sendMessage(CWE.getConfigHandler().getMessage("Reload"));
        return true;
    }
}
