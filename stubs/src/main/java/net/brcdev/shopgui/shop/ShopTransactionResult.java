// Stand-in for ShopGUIPlus's ShopTransactionResult.
package net.brcdev.shopgui.shop;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@Getter
@RequiredArgsConstructor
public class ShopTransactionResult {

    private final Player player;
    private final ShopTransactionResultType result;

    public enum ShopTransactionResultType { SUCCESS, FAILED }
}
