/*
 * Runs Main's enable and disable against the Bukkit stubs, checking that enabling creates the
 * config file and that chat sent through the shared stub plugin manager comes back with its first
 * letter capitalised, while a second message is left as it is.
 */
package com.elrevio.politechat;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Test;

public class MainTest {

    @Test
    public void runsAsTheServerJoinsIt() throws Exception {
        File config = new File("plugins/politechat/config.yml");
        // Removing the file first means the later exists check proves that onEnable wrote it.
        config.delete();
        Main main = new Main();
        main.onEnable();
        assertTrue(config.exists());
        Files.writeString(config.toPath(), "'': [bad]");
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(new Player("alex"), "hello there");
        Bukkit.getPluginManager().callEvent(event);
        assertEquals("Hello there", event.getMessage());
        event.setMessage("so bad");
        Bukkit.getPluginManager().callEvent(event);
        assertEquals("so bad", event.getMessage());
        main.onDisable();
    }
}
