// Stand-in for ShopGUIPlus's ShopPostTransactionEvent.
package net.brcdev.shopgui.event;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.brcdev.shopgui.shop.ShopTransactionResult;

import org.bukkit.event.Event;

/**
 * Omits the HandlerList Bukkit requires.
 */
@Getter
@RequiredArgsConstructor
public class ShopPostTransactionEvent extends Event {

    private final ShopTransactionResult result;
}
