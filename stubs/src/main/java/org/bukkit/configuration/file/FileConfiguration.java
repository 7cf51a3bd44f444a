// Stand-in for Bukkit's FileConfiguration: a YAML file read with SnakeYAML, its values found by dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<?, ?> values;

    public FileConfiguration(Class<?> owner, String resource) {
        values = new Yaml().load(owner.getClassLoader().getResourceAsStream(resource));
    }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }
}
