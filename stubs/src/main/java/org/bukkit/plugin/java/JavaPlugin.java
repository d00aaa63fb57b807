// Stand-in for the Bukkit API: a plugin, given its folder and default config.yml before its own fields.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
    File configFile = new File(Bukkit.getServer().folder, "plugins/" + Bukkit.getServer().name + "/config.yml");
    FileConfiguration config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));

    public abstract void onEnable();

    public abstract void onDisable();

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            // Throws here, while Bukkit's saveConfig only logs the failure to save.
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        return Bukkit.getServer().commands.get(name);
    }
}
