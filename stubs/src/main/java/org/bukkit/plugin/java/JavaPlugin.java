// Bukkit stand-in: a plug-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.plugin.*;

public abstract class JavaPlugin {

    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass());
    private final Path configFile = Path.of("plugins", description.getName(), "config.yml");
    private YamlConfiguration config;

    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return Logger.getLogger(description.getName()); }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (Files.notExists(configFile)) Files.copy(in, Files.createDirectories(configFile.getParent()).resolve("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public YamlConfiguration getConfig() {
        // Unreadable YAML throws here, whereas Bukkit logs it and returns an empty configuration
        // backed by the jar's defaults.
        return config != null ? config : (config = new YamlConfiguration(() -> Files.newInputStream(configFile)));
    }

    public void onEnable() {}
    public void onDisable() {}
}
