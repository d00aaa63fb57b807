// Stand-in for the Bukkit API and a Minecraft server: loads the plugin in plugin.yml and runs typed commands.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    static Bukkit server;
    public File folder;
    public String name;
    public Map<String, Command> commands = new HashMap<>();
    public Map<String, String> groups = new HashMap<>();

    public Bukkit(File folder) throws Exception {
        server = this;
        this.folder = folder;
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        name = (String) yml.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        for (String command : ((Map<String, Object>) yml.get("commands")).keySet()) {
            commands.put(command, new Command(command, plugin));
        }
        // Both permission commands share one executor that stores args[4] as the group of player
        // args[1], with none of the real commands' permission checks.
        CommandExecutor permissions = (sender, command, label, args) -> {
            groups.put(args[1], args[4]);
            sender.sendMessage(args[1] + " is now in group " + args[4]);
            return true;
        };
        commands.put("pex", new Command("pex", permissions));
        commands.put("lp", new Command("lp", permissions));
        // This stub never calls onDisable, unlike a real server, which disables plugins when it
        // shuts down.
        plugin.onEnable();
    }

    public static Bukkit getServer() {
        return server;
    }

    public ConsoleCommandSender getConsoleSender() {
        return System.out::println;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String label = words[0].toLowerCase();
        Command command = server.commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public void run(String line) {
        String[] parts = line.split("/", 2);
        List<String> words = Arrays.asList(parts[0].trim().split(" "));
        CommandSender sender = words.get(0).isEmpty() ? getConsoleSender() : new Player() {
            public String getName() {
                return words.get(0);
            }

            public boolean hasPermission(String permission) {
                return words.indexOf(permission) > 0;
            }

            public void sendMessage(String message) {
                System.out.println("[" + getName() + "] " + message);
            }
        };
        dispatchCommand(sender, parts[1]);
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.run(in.nextLine());
        }
    }
}
