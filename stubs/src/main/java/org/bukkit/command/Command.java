// Stand-in for Bukkit's Command.
package org.bukkit.command;

import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class Command {

    private final String usage;
    @Setter
    private CommandExecutor executor;

    /**
     * Skips PluginCommand's enabled and permission checks.
     */
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
