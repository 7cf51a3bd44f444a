// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerInventory {

    private ItemStack itemInMainHand;
}
