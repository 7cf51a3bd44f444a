// Stand-in for zAuctionHouse's AuctionPostBuyEvent.
package fr.maxlego08.zauctionhouse.api.event.events;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * No HandlerList here; Bukkit events must declare one.
 */
@Getter
@RequiredArgsConstructor
public class AuctionPostBuyEvent extends Event {

    private final Player player;
    private final AuctionItem auctionItem;
    private final Transaction transaction;

    public interface AuctionItem {
        ItemStack getItemStack();
    }

    public interface Transaction {
        long getPrice();
    }
}
