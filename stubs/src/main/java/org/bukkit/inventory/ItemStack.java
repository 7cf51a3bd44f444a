// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.inventory.meta.ItemMeta;

@Getter
@RequiredArgsConstructor
public class ItemStack {

    /**
     * Shared, unlike Bukkit's copied meta.
     */
    private final ItemMeta itemMeta;
    @Setter
    private int amount = 1;
}
