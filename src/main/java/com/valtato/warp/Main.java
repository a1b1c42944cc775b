/*
 * Keeps named teleport points for players: on enable it rebuilds a name-to-location map from the
 * plugin config, and the warp, warps and setwarp commands read or extend that map. Setting a warp
 * updates the map and the config together and saves at once, so a later enable reloads it, but
 * only as a world name with whole block coordinates.
 */
package com.valtato.warp;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {

    /**
     * Keys are the exact names typed by players, so lookups are case-sensitive and a repeated name
     * replaces the old point.
     */
    HashMap<String, Location> warps = new HashMap<String, Location>();

    @Override
    public void onEnable() {
        // Archivos por defecto
        saveDefaultConfig();
        // Cargar los Warps
        if (getConfig().getString("warps") != null) {
            // With true, getKeys lists every nested path, such as "spawn", "spawn.Mundo" and
            // "spawn.X", so the filter below keeps only the bare names.
            for (String nombre : getConfig().getConfigurationSection("warps").getKeys(true)) {
                // Skip nested paths ("name.X") and a dotted name's parent, which has no world: a
                // dotted warp is therefore never reloaded.
                if (nombre.contains(".") || getConfig().getString("warps." + nombre + ".Mundo") == null) {
                    continue;
                }
                // Only whole block coordinates are stored, so a reloaded warp sits at the block
                // corner with zero yaw and pitch.
                warps.put(nombre, new Location(Bukkit.getWorld(getConfig().getString("warps." + nombre + ".Mundo")),
                        getConfig().getInt("warps." + nombre + ".X"), getConfig().getInt("warps." + nombre + ".Y"),
                        getConfig().getInt("warps." + nombre + ".Z")));

            }
        }
        // Cargar comandos
        getCommand("warp").setExecutor(this);
        getCommand("warps").setExecutor(this);
        getCommand("setwarp").setExecutor(this);
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Every false return in this method makes Bukkit also show the command's usage text, after
        // any message already sent.
        if (!(sender instanceof Player)) {
            return false;
        }

        Player player = (Player) sender;

        switch (cmd.getName()) {
            case "warp":
                if (args.length != 1) {
                    sender.sendMessage("§cUso: /warp <Nombre>");
                    return false;
                }
                if (!warps.containsKey(args[0])) {
                    sender.sendMessage("§cEse warp no existe");
                    return false;
                }
                player.teleport(warps.get(args[0]));
                player.sendMessage("§aTeletransportadote a " + args[0] + "...");
                break;
            case "warps":
                sender.sendMessage("§aWarps disponibles:");
                // This local string shadows the field, hence this.warps in the loop; with no warps
                // only the colour prefix is sent.
                String warps = "§2";
                Boolean first = true;
                for (String warp : this.warps.keySet()) {
                    if (first) {
                        warps += warp;
                        first = false;
                        continue;
                    }
                    warps += ", " + warp;

                }
                sender.sendMessage(warps);
                break;
            case "setwarp":
                // Without the permission the command fails with no message of its own.
                if (!(player.hasPermission("warps.setwarp"))) {
                    return false;
                }

                if (args.length != 1) {
                    sender.sendMessage("§cUso: /setwarp <Nombre>");
                    return false;
                }
                // The map keeps the exact location with its facing until restart, while the config
                // below keeps only block numbers.
                this.warps.put(args[0], player.getLocation());
                getConfig().set("warps." + args[0] + ".Mundo", player.getLocation().getWorld().getName());
                getConfig().set("warps." + args[0] + ".X", player.getLocation().getBlockX());
                getConfig().set("warps." + args[0] + ".Y", player.getLocation().getBlockY());
                getConfig().set("warps." + args[0] + ".Z", player.getLocation().getBlockZ());
                saveConfig();
                sender.sendMessage("§6Haz registrado el warp " + args[0]);
                break;
        }

        return true;

    }

}
