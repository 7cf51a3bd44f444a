// Stand-in for MMOItems: item templates by type and id, and the type and id of the stacks made from them.
package net.Indyuce.mmoitems;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MMOItems {

    public static final MMOItems plugin = new MMOItems();
    /**
     * Type and id are keyed by the stack object, not read from NBT as in MMOItems, so only stacks
     * from getItem count.
     */
    private static final Map<ItemStack, String[]> templates = new WeakHashMap<>();
    private final Map<String, String> displayNames = new HashMap<>();

    public void register(String type, String id, String displayName) {
        displayNames.put(type + ":" + id, displayName);
    }

    public ItemStack getItem(String type, String id) {
        String displayName = displayNames.get(type + ":" + id);
        if (displayName == null) {
            return null;
        }
        ItemStack itemStack = new ItemStack(new ItemMeta(displayName));
        templates.put(itemStack, new String[]{type, id});
        return itemStack;
    }

    public static String getID(ItemStack itemStack) {
        return templates.getOrDefault(itemStack, new String[2])[1];
    }

    public static String getTypeName(ItemStack itemStack) {
        return templates.getOrDefault(itemStack, new String[2])[0];
    }
}
