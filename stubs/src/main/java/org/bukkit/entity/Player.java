// Stand-in for Bukkit's Player: prints each message and sound it gets as a [name] line.
package org.bukkit.entity;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

@Getter
@RequiredArgsConstructor
public class Player implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();

    /**
     * Derived from the name here; Bukkit gives the account's UUID, not one made from the name.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void playSound(Player player, String sound, float volume, float pitch) {
        System.out.println("[" + name + "] sound " + sound);
    }
}
