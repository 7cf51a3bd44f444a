/*
 * Answers a player's price-log command for the MMOItems item in their main hand. The trade count
 * is 10 unless the first argument gives another number. The item's id, its type and that count are
 * then handed, with the player, to the repository singleton.
 */
package org.velnomex.transactionLog.Command;

import net.Indyuce.mmoitems.MMOItems;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.velnomex.transactionLog.Database.TransactionLogRepository;

public class LogCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A console sender has no hand to read, so it is refused here.
        if(!(sender instanceof Player player)){
            sender.sendMessage("§c플레이어만 사용할 수 있습니다.");
            return true;
        }

        int count = 10;
        if(args.length > 0){
            try{
                count = Integer.parseInt(args[0]);
            }catch(NumberFormatException e){
                // Returning false makes Bukkit send the command's usage text, as for a count like
                // "many".
                return false;
            }
        }

        ItemStack itemStack = player.getInventory().getItemInMainHand();
        String id = MMOItems.getID(itemStack);
        // MMOItems gives no id for a stack it does not know, such as an empty hand, so nothing is
        // looked up.
        if(id == null){
            player.sendMessage("§c 손에 MMOItems 아이템을 들고 사용해주세요.");
            return true;
        }

        TransactionLogRepository.getInstance().sendTransactionLog(id, MMOItems.getTypeName(itemStack), count, player);
        return true;
    }
}
