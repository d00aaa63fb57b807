/*
 * Lets a player with ranks.get put themselves into any PermissionsEx group named by the first
 * argument, by dispatching a "pex" command as the server console; it matches the pex branch of the
 * Rank handling in Playmode.
 */
package me.tes.playmode.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class rank implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
            if (args.length == 0) {
                player.sendMessage("you need to enter a rank.");
                return true;
            }
            if (player.hasPermission("ranks.get")) {
                // Only args[0] is used: player Steve typing "/rank vip extra" yields "pex user
                // Steve group set vip". Without ranks.get nothing is sent and no message is shown.
                String command = "pex user " + player.getName() + " group set " + args[0];
                Bukkit.dispatchCommand(console, command);
            }
        } else {
            System.out.print("you need to be a player to do this.");
        }

        return true;
    }
}
