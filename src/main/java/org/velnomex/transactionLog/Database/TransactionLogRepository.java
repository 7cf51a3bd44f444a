/*
 * Stores each purchase as a document in the TransactionLog MongoDB collection and reads entries
 * back by item ID and type. One shared instance, built lazily by getInstance, holds the
 * collection. The listener writes through addTransactionLog, and the read methods query the newest
 * matching entries by descending _id. The stored Date strings and the Price and Amount value types
 * must match what the read methods parse and cast, so the writing and reading sides have to stay
 * in step.
 */
package org.velnomex.transactionLog.Database;

import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Sorts;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;

import net.Indyuce.mmoitems.MMOItems;

import org.bson.Document;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.velnomex.transactionLog.Dto.TransactionDto;

@Getter
public class TransactionLogRepository{

    /**
     * Created on the first getInstance call; the constructor opens the collection through
     * DatabaseRegister.
     */
    private static TransactionLogRepository instance;

    private final MongoCollection<Document> transactionCollection;

    public TransactionLogRepository() {
        DatabaseRegister databaseRegister = new DatabaseRegister();
        transactionCollection = databaseRegister.getMongoDatabase().getCollection("TransactionLog");
    }

    public static TransactionLogRepository getInstance() {
        if (instance == null) {
            instance = new TransactionLogRepository();
        }
        return instance;
    }

    /**
     * Price is the total paid for the whole stack, not the price of one unit; the averages later
     * divide by the summed Amount. Price goes in as a long and Amount as an int, which the reads
     * cast back as Long and int.
     */
    public void addTransactionLog(TransactionDto transactionDto) {
        Document document = new Document();
        document
                .append("BuyerName", transactionDto.getBuyerName())
                .append("BuyerUUID", transactionDto.getBuyerUUID())
                .append("Price", transactionDto.getPrice())
                .append("Date", transactionDto.getDate())
                .append("ID", transactionDto.getId())
                .append("Amount" , transactionDto.getAmount())
                .append("Type" , transactionDto.getType());

        this.transactionCollection.insertOne(document);

    }

    /**
     * Returns whole days since the newest matching sale, or -1 if there is none.
     */
    public int getUntransactedDays(String id ,String type , int count, Player player) throws ParseException {
        // Newest first, because ObjectIds begin with their creation time. Filters on ID and type;
        // count plays no part.
        FindIterable<Document> logs = transactionCollection.find().filter(Filters.and(Filters.eq("ID", id), Filters.eq("Type", type))).sort(Sorts.descending("_id")).limit(1);

        Document document = logs.first();
        // Never traded.
        if (document == null) {
            return -1;
        }

        String dateString = document.getString("Date");

        // This is the same pattern the listener formats with, in the JVM's default zone; a stored
        // string of another shape makes parse throw ParseException to the caller.
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long curTime = new Date().getTime();
        long longDate = sdf.parse(dateString).getTime();
        // Converts milliseconds to whole hours, then hours to whole days, truncating both times:
        // 50 hours elapsed gives 50 / 24 = 2.
        long result = (curTime - longDate) / (1000*60*60);

        result /= 24;

        return (int) result;
    }

    /**
     * Averages the per-unit price over the newest count sales as summed Price divided by summed
     * Amount, so sales of 300 for 2 and 500 for 2 give 800 / 4 = 200. Integer division drops any
     * remainder, and the result is 0 when nothing matches.
     */
    public long getAveragePrice(String id ,String type , Integer count) {

        Document document = new Document();
        long price = 0;
        long amount = 0;

        document
                .append("ID", id)
                .append("Type", type);

        FindIterable<Document> logs = transactionCollection.find().filter(document).sort(Sorts.descending("_id")).limit(count);
        for(Document log : logs){
            Long transactPrice = (Long) log.get("Price");
            int transactAmount = (int) log.get("Amount");
            price += transactPrice;
            amount += transactAmount;
        }

        if(amount == 0){
            return 0;
        }else{
            return price/amount;
        }
    }

    /**
     * Sends the player a framed list of the newest count sales for the item, followed by the same
     * per-unit average that getAveragePrice computes, or a no-history line when the summed amount
     * is zero.
     */
    public void sendTransactionLog(String id ,String type , int count, Player player) {

        Document document = new Document();
        long price = 0;
        long amount = 0;

        document
                .append("ID", id)
                .append("Type", type);

        // MongoDB treats a limit of 0 as no limit, so a count of 0 lists every matching sale.
        FindIterable<Document> logs = transactionCollection.find().filter(document).sort(Sorts.descending("_id")).limit(count);


        String name;

        // type also looks up the display name of the MMOItems template.
        ItemStack itemStack = MMOItems.plugin.getItem(type, id);
        name = itemStack.getItemMeta().getDisplayName();

        player.sendMessage("\u00a78\u00a7m                                                                                                ");
        player.sendMessage("§e > §f" + name + "§f 의 최근 " + count + "건의 거래내역은 다음과 같습니다.");
        player.sendMessage("");

        NumberFormat numberFormat = NumberFormat.getInstance();



        for(Document log : logs){
            Long transactPrice = (Long) log.get("Price");
            String date = (String) log.get("Date");
            String nickname = (String) log.get("BuyerName");
            int transactAmount = (int) log.get("Amount");
            player.sendMessage("§a " + nickname + " §f님께서 §e" + numberFormat.format(transactPrice) + "§f 골드로 §7" + date + "§f 에 구매하셨습니다. §7§o(" + transactAmount + "개)");

            price += transactPrice;
            amount += transactAmount;
        }

        // Checking for zero also keeps price/amount below from dividing by zero.
        if(amount == 0){
            player.sendMessage("§c       최근 " + name + " §c아이템에 대한 거래 이력이 없습니다.");
            player.sendMessage("\u00a78\u00a7m                                                                                                ");
        }else{
            player.sendMessage("");
            player.sendMessage("§7 " + name + "§f의 평균 §f1개 당 §f거래가는 §e§n" + numberFormat.format(price/amount) + "§f 골드 입니다.");

            player.sendMessage("\u00a78\u00a7m                                                                                                ");
        }


    }
}
