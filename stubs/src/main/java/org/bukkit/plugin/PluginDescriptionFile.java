// Bukkit stand-in: plugin.yml.
package org.bukkit.plugin;

public class PluginDescriptionFile extends YamlConfiguration {

    public PluginDescriptionFile(Class<?> plugin) { super(() -> plugin.getResourceAsStream("/plugin.yml")); }

    /**
     * A missing name gives null here, whereas Bukkit rejects such a plugin.yml.
     */
    public String getName() { return getString("name"); }
    public String getVersion() { return getString("version"); }
}
