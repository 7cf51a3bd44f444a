/*
 * Reacts to two shop events. For a completed auction-house purchase it gathers the buyer, stack
 * size, pre-tax price, timestamp and the MMOItems ID and type. It saves these as one log entry
 * through the shared repository and plays a purchase sound. For a successful shop transaction it
 * only plays the sound.
 */
package org.velnomex.transactionLog.Listener;

import fr.maxlego08.zauctionhouse.api.event.events.AuctionPostBuyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.Indyuce.mmoitems.MMOItems;
import net.brcdev.shopgui.event.ShopPostTransactionEvent;
import net.brcdev.shopgui.shop.ShopTransactionResult;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.velnomex.transactionLog.Database.TransactionLogRepository;
import org.velnomex.transactionLog.Dto.TransactionDto;

public class ItemSellListener implements Listener {

    @EventHandler
    public void onItemTransaction(AuctionPostBuyEvent e){
        Player player = e.getPlayer();
        String buyerUUID = player.getUniqueId().toString();
        String buyerName = player.getName();
        ItemStack itemStack = e.getAuctionItem().getItemStack();
        int amount = itemStack.getAmount();

        // A transaction price of 1000 gives 1052.63..., which the cast below truncates to 1052.
        double beforetaxPrice = e.getTransaction().getPrice() / 0.95; //거래소 세금 5%
        System.out.println("beforetaxPrice = " + beforetaxPrice);

        long price = (long) beforetaxPrice;

        System.out.println("price = " + price);

        // This pattern must match the one getUntransactedDays parses, or that method throws when
        // it reads the entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String dateStr = sdf.format(new Date());

        // These two values are the keys that every repository query filters on.
        String id = MMOItems.getID(itemStack);
        String type = MMOItems.getTypeName(itemStack);

        TransactionDto transactionDto = TransactionDto.builder()
                .id(id)
                .type(type)
                .buyerName(buyerName)
                .buyerUUID(buyerUUID)
                .price(price)
                .date(dateStr)
                .amount(amount)
                .build();

        TransactionLogRepository.getInstance().addTransactionLog(transactionDto);

        player.playSound(player ,"uisounds:purchase1", 1, 1);

    }

    @EventHandler
    public void onShopBuy(ShopPostTransactionEvent e){
        ShopTransactionResult.ShopTransactionResultType result = e.getResult().getResult();
        Player player = e.getResult().getPlayer();
        // Any other result type plays nothing and logs nothing.
        if(result == ShopTransactionResult.ShopTransactionResultType.SUCCESS){
            player.playSound(player ,"uisounds:purchase1", 1, 1);
        }
    }


}
