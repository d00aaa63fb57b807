/*
 * Drives the plugin through the stub server, built over a fresh temporary folder for each test,
 * and checks the config.yml the plugin writes and the groups map that the pex and lp commands
 * fill. A run line gives a player name and its permissions, then the command after a slash; when
 * nothing comes before the slash, the console sends the command.
 */
package me.tes.playmode;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PlaymodeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    File config() {
        return new File(folder.getRoot(), "plugins/Playmode/config.yml");
    }

    @Test
    public void startSavesDefaultConfig() throws Exception {
        new Bukkit(folder.getRoot());
        assertEquals("permissions: pex\n", new String(Files.readAllBytes(config().toPath())));
    }

    @Test
    public void rankSetsGroupThroughPex() throws Exception {
        Bukkit server = new Bukkit(folder.getRoot());
        // Without lp, the group can only be set if the plugin routes through pex.
        server.commands.remove("lp");
        server.run("Steve ranks.get /rank vip");
        assertEquals("vip", server.groups.get("Steve"));
    }

    @Test
    public void rankSetsGroupThroughLuckperms() throws Exception {
        // Written before the server starts, because the plugin reads config.yml while it is being
        // constructed.
        config().getParentFile().mkdirs();
        Files.write(config().toPath(), "permissions: luckperms\n".getBytes());
        Bukkit server = new Bukkit(folder.getRoot());
        server.commands.remove("pex");
        server.run("Steve ranks.get /rank builder");
        assertEquals("builder", server.groups.get("Steve"));
        assertEquals("permissions: luckperms\n", new String(Files.readAllBytes(config().toPath())));
    }

    @Test
    public void rankRefusedWithoutPermissionGroupOrPlayer() throws Exception {
        Bukkit server = new Bukkit(folder.getRoot());
        // These are refused in turn for a missing ranks.get permission, a missing group, and the
        // console as sender.
        server.run("Alex /rank vip");
        server.run("Bob ranks.get /rank");
        server.run("/rank vip");
        assertTrue(server.groups.isEmpty());
    }

    @Test
    public void playPutsOnlyStaffInStaffGroup() throws Exception {
        Bukkit server = new Bukkit(folder.getRoot());
        server.run("Alex is.staff /play");
        server.run("Bob /play");
        assertEquals("staff", server.groups.get("Alex"));
        assertNull(server.groups.get("Bob"));
    }
}
