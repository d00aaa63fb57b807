/*
 * Plugin entry point: on enable it copies config defaults to disk and binds the play command to
 * its executor, while this class's own onCommand handles Rank. The configured "permissions" value
 * chooses whether Rank issues PermissionsEx (pex) or LuckPerms (lp) console commands. Any other
 * value, or none, makes Rank do nothing. onCommandp repeats the same group-setting logic for a
 * command named Play.
 */
package me.tes.playmode;

import me.tes.playmode.Commands.play;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Playmode extends JavaPlugin {
    /**
     * Read once by the field initializer when the plugin object is constructed, so before onEnable
     * and loadconfig run; later edits to the config don't change it while this instance lives.
     */
    String permission = getConfig().getString("permissions");

    @Override
    public void onEnable() {
        loadconfig();
        // The play executor takes over this command, so play invocations never reach onCommand
        // below.
        getCommand("play").setExecutor(new play());
    }

    @Override
    public void onDisable(){
    }

    public void loadconfig(){
        // copyDefaults merges the default values shipped with the plugin into the live config, and
        // saveConfig writes the result to config.yml in the data folder.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    @SuppressWarnings("Duplicates")
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("Rank")) {

            // With the literal on the left, a missing "permissions" key (null) matches neither
            // branch, and the command returns true without any reply.
            if ("pex".equals(permission)) {
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                    if (args.length == 0) {
                        player.sendMessage("you need to enter a rank.");
                        return true;
                    }
                    if (player.hasPermission("ranks.get")) {
                        String command = "pex user " + player.getName() + " group set " + args[0];
                        Bukkit.dispatchCommand(console, command);
                    }
                } else {
                    System.out.print("you need to be a player to do this.");
                }
            }
            if ("luckperms".equals(permission)) {
                if (sender instanceof Player) {
                    Player player = (Player) sender;
                    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                    if (args.length == 0) {
                        player.sendMessage("you need to enter a rank.");
                        return true;
                    }
                    if (player.hasPermission("ranks.get")) {
                        // Same as the pex branch apart from the prefix: for Steve with args
                        // ["vip"] this sends "lp user Steve group set vip".
                        String command = "lp user " + player.getName() + " group set " + args[0];
                        Bukkit.dispatchCommand(console, command);
                    }
                } else {
                    System.out.print("you need to be a player to do this.");
                }

            }
        }
        // Returning true for every command, handled or not, stops Bukkit from printing the usage
        // text.
        return true;
    }

    // Not a Bukkit callback; only runs when called directly.
    @SuppressWarnings("Duplicates")
    public boolean onCommandp(CommandSender sender, Command cmd, String label, String[] args) {
            if (cmd.getName().equalsIgnoreCase("Play")) {
                if ("pex".equals(permission)) {
                    if (sender instanceof Player) {
                        Player player = (Player) sender;
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        if (args.length == 0) {
                            player.sendMessage("you need to enter a rank.");
                            return true;
                        }
                        if (player.hasPermission("ranks.get")) {
                            String command = "pex user " + player.getName() + " group set " + args[0];
                            Bukkit.dispatchCommand(console, command);
                        }
                    } else {
                        System.out.print("you need to be a player to do this.");
                    }
                }
                if ("luckperms".equals(permission)) {
                    if (sender instanceof Player) {
                        Player player = (Player) sender;
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        if (args.length == 0) {
                            player.sendMessage("you need to enter a rank.");
                            return true;
                        }
                        if (player.hasPermission("ranks.get")) {
                            String command = "lp user " + player.getName() + " group set " + args[0];
                            Bukkit.dispatchCommand(console, command);
                        }
                    } else {
                        System.out.print("you need to be a player to do this.");
                    }
                }
            }
        return true;
    }
}
