// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final boolean op;
    private Location location;

    public Player(boolean op, Location location) {
        this.op = op;
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public boolean hasPermission(String permission) {
        // Any permission is granted exactly when op is set, unlike Bukkit's per-permission checks.
        return op;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
