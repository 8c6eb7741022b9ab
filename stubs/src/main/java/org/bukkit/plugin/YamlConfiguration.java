// Bukkit stand-in: YAML settings.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import java.util.concurrent.Callable;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> values;

    public YamlConfiguration(Callable<InputStream> source) {
        try (InputStream in = source.call()) {
            values = new Yaml().load(in);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String key) { return Objects.toString(values.get(key), null); }

    public List<String> getStringList(String key) {
        // Every element becomes text here, whereas Bukkit keeps only strings and primitive
        // wrappers and skips the rest.
        return values.get(key) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
