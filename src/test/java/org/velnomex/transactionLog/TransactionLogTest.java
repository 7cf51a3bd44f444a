/*
 * Runs the plugin on StandInServer against an in-memory MongoDB. Input lines register, hold and
 * buy items or send commands. The run method returns what players were sent, because the Player
 * stub prints to the captured System.out. Items are registered once, while the log collection is
 * emptied before each test.
 */
package org.velnomex.transactionLog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bson.Document;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.velnomex.transactionLog.Database.TransactionLogRepository;
import org.velnomex.transactionLog.Dto.TransactionDto;

import standin.StandInServer;

class TransactionLogTest {

    /**
     * Each line reads auction buyer type id amount price; the last two SWORD BLADE ones are 4 for
     * 950 and 1 for 475.
     */
    private static final String[] TRADES = {"auction Alex SWORD BLADE 1 9500", "auction Alex SWORD BLADE 4 950",
            "auction Steve SWORD DAGGER 1 190", "auction Steve SWORD BLADE 1 475", "auction Alex BOW BLADE 2 95"};
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static TransactionLogRepository repository;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        System.setOut(new PrintStream(out, true));
        StandInServer.start();
        run("item SWORD BLADE Blade", "item SWORD DAGGER Dagger", "item BOW BLADE Bow");
        repository = TransactionLogRepository.getInstance();
    }

    @BeforeEach
    void clear() {
        repository.getTransactionCollection().deleteMany(new Document());
    }

    private static String run(String... lines) {
        out.reset();
        for (String line : lines) {
            StandInServer.run(line);
        }
        return out.toString();
    }

    @Test
    void auctionPurchaseIsLoggedBeforeTax() {
        assertTrue(run("auction Steve SWORD BLADE 3 950").contains("[Steve] sound uisounds:purchase1"));
        Document log = repository.getTransactionCollection().find().first();
        // The date string and the generated _id are removed so the remaining fields compare
        // exactly.
        assertTrue(log.remove("Date").toString().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        log.remove("_id");
        // Paying 950 for 3 is stored as Price 1000, a price for the whole trade.
        assertEquals("Document{{BuyerName=Steve, BuyerUUID=" + new Player("Steve").getUniqueId()
                + ", Price=1000, ID=BLADE, Amount=3, Type=SWORD}}", log.toString());
        run("auction Steve SWORD BLADE 1 949");
        assertEquals(998, repository.getAveragePrice("BLADE", "SWORD", 1));
    }

    @Test
    void shopPurchasePlaysSoundOnlyOnSuccess() {
        // Only the SUCCESS purchase plays a sound; neither purchase is logged.
        assertEquals("[Steve] sound uisounds:purchase1\n", run("shop Steve SUCCESS", "shop Alex FAILED"));
        assertEquals(0, repository.getTransactionCollection().countDocuments());
    }

    @Test
    void logCommandShowsLatestTradesAverageOrWhyNot() {
        // Dagger has no trades yet; the header still shows the default count of 10.
        String none = run("hold Steve SWORD DAGGER", "Steve /시세");
        assertTrue(none.contains("최근 10건") && none.contains("최근 Dagger §c아이템에 대한 거래 이력이 없습니다."));
        run(TRADES);
        String shown = run("hold Steve SWORD BLADE", "Steve /시세 2");
        // Newest first: the 475 trade, logged as 500, comes before the 950 one, logged as 1,000.
        int newest = shown.indexOf("§e500§f");
        assertTrue(shown.contains("Blade§f 의 최근 2건") && newest > 0 && newest < shown.indexOf("§e1,000§f"));
        // The 10,000 trade is older than the latest two; the 300 average is underlined.
        assertTrue(!shown.contains("10,000") && shown.contains("§e§n300§f"));
        assertEquals("[Alex] §c 손에 MMOItems 아이템을 들고 사용해주세요.\n", run("Alex /시세"));
        // A non-numeric count returns false, so the usage text is sent.
        assertEquals("[Steve] /시세 [건수]\n", run("Steve /시세 many"));
    }

    @Test
    void averagePriceIsPerItemOverLatestTradesOfTheId() {
        run(TRADES);
        // Total price over total amount of the latest two trades: (500 + 1000) / (1 + 4) = 300.
        assertEquals(300, repository.getAveragePrice("BLADE", "SWORD", 2));
        assertEquals(0, repository.getAveragePrice("AXE", "SWORD", 2));
    }

    @Test
    void untransactedDaysCountFromTheLatestTrade() throws Exception {
        // Trades 100 and 50 hours ago; the newer one gives 2 whole days, while 100 hours would
        // give 4.
        for (long hours : new long[]{100, 50}) {
            Date date = new Date(System.currentTimeMillis() - hours * 3_600_000);
            repository.addTransactionLog(TransactionDto.builder().id("BLADE").type("SWORD").date(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date)).build());
        }
        assertEquals(2, repository.getUntransactedDays("BLADE", "SWORD", 1, null));
        assertEquals(-1, repository.getUntransactedDays("BLADE", "BOW", 1, null));
    }
}
