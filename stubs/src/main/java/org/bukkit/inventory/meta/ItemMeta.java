// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ItemMeta {

    private final String displayName;
}
