// Stand-in for Bukkit's JavaPlugin: reads plugin.yml and config.yml from the plugin's classpath.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private final FileConfiguration description = new FileConfiguration(getClass(), "plugin.yml");
    /**
     * Read from the classpath only; Bukkit's getConfig loads config.yml from the plugin's data
     * folder.
     */
    @Getter
    private final FileConfiguration config = new FileConfiguration(getClass(), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        Map<?, ?> command = (Map<?, ?>) description.get("commands." + name);
        return command == null ? null : commands.computeIfAbsent(name, key -> new Command((String) command.get("usage")));
    }
}
