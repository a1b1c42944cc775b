// Stand-in for the Bukkit server, and the start.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.Arrays;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    public static final YamlConfiguration PLUGIN_YML = YamlConfiguration.loadConfiguration(
            new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));

    /**
     * Any name gives a world in this stub, unlike Bukkit, which returns null for a world that is
     * not loaded.
     */
    public static World getWorld(String name) {
        return () -> name;
    }

    public static JavaPlugin enablePlugin() throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(PLUGIN_YML.getString("main")).getDeclaredConstructor()
                .newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Player player = new Player(true, new Location(getWorld(args[0]), Double.parseDouble(args[1]),
                Double.parseDouble(args[2]), Double.parseDouble(args[3])));
        enablePlugin().getCommand(args[4]).execute(player, Arrays.copyOfRange(args, 5, args.length));
        System.out.println(player.getLocation());
    }
}
