/*
 * Runs the warp plugin end to end on the stub server and checks everything it prints. Each
 * Bukkit.main call enables a new plugin instance, runs one operator command at the given
 * coordinates and prints the player's location afterwards. Warps therefore reach later calls only
 * through the config file in the temporary folder.
 */
package com.valtato.warp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    @Test
    public void warpsAreSavedListedAndReloaded() throws Exception {
        // This must be set before any plugin is built, because JavaPlugin reads it when it fixes
        // its config file path.
        System.setProperty("plugins", plugins.getRoot().getPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {"world", "10.7", "64", "-3.2", "setwarp", "home"});
        Bukkit.main(new String[] {"world", "0", "64", "0", "setwarp", "spawn.1"});
        JavaPlugin plugin = Bukkit.enablePlugin();
        Player player = new Player(false, null);
        plugin.getCommand("setwarp").execute(player, "other");
        assertTrue(plugin.getCommand("warps").execute(player));
        plugin.getCommand("warp").execute(player, "nada");
        Bukkit.main(new String[] {"world", "0", "64", "0", "warp", "home"});
        // Home's teleport target of 10.0 64.0 -4.0 is the floored block position of 10.7, 64,
        // -3.2, since floor(-3.2) is -4.
        assertEquals(String.join("\n", "§6Haz registrado el warp home", "world 10.7 64.0 -3.2",
                "§6Haz registrado el warp spawn.1", "world 0.0 64.0 0.0", "§aWarps disponibles:", "§2home",
                "§cEse warp no existe", "§aTeletransportadote a home...", "world 10.0 64.0 -4.0", ""),
                out.toString("UTF-8"));
    }
}
