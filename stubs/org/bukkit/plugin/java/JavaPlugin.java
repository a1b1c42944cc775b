// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private final File configFile = new File(System.getProperty("plugins", "plugins"),
            Bukkit.PLUGIN_YML.getString("name") + "/config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public abstract void onEnable();

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            // Bukkit copies the bundled file byte for byte, but this stub parses it and saves it
            // again.
            config = YamlConfiguration.loadConfiguration(
                    new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
            saveConfig();
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, no defaults from the bundled config.yml are attached here.
            config = YamlConfiguration.loadConfiguration(configFile);
        }
        return config;
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        return Bukkit.PLUGIN_YML.contains("commands." + name) ? commands.computeIfAbsent(name, Command::new) : null;
    }
}
