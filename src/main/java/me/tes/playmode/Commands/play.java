/*
 * Lets a player holding is.staff move into the staff group by having the server console run a
 * PermissionsEx "pex user" command for them. Other players get a refusal message and a log line,
 * and non-players only a stdout message.
 */
package me.tes.playmode.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class play implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args){


        if (sender instanceof Player) {
            Player player = (Player) sender;
            String command = "pex user " + player.getName() + " group set staff";
            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
            // The console, not the player, runs the command, so the player needs no PermissionsEx
            // rights of their own; is.staff is the only check.
            if (player.hasPermission("is.staff")) {
                Bukkit.dispatchCommand(console, command);
            } else {
                player.sendMessage("you do not have permission for this");
                System.out.println("[playmode] " + player.getName() + " tried to enter play mode");
            }
        } else {
            System.out.print("You need to be a player for this.");
        }

        return true;
    }
}
