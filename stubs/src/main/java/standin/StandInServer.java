// Stand-in for the Minecraft server: MongoDB in memory, the plugin of plugin.yml, input lines (see the README).
package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import fr.maxlego08.zauctionhouse.api.event.events.AuctionPostBuyEvent;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.Indyuce.mmoitems.MMOItems;
import net.brcdev.shopgui.event.ShopPostTransactionEvent;
import net.brcdev.shopgui.shop.ShopTransactionResult;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

    private static final Map<String, Player> players = new HashMap<>();
    private static JavaPlugin plugin;

    public static void start() throws ReflectiveOperationException {
        String main = new FileConfiguration(StandInServer.class, "plugin.yml").getString("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        URI uri = URI.create(plugin.getConfig().getString("mongodb.uri"));
        // MongoDB here is an in-memory server bound to the configured URI's host and port, so no
        // data outlives the process.
        new MongoServer(new MemoryBackend()).bind(uri.getHost(), uri.getPort());
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                run(in.nextLine());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        plugin.onDisable();
        System.exit(0);
    }

    public static void run(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "item" -> MMOItems.plugin.register(words[1], words[2], line.split(" ", 4)[3]);
            case "hold" -> player(words[1]).getInventory().setItemInMainHand(MMOItems.plugin.getItem(words[2], words[3]));
            case "auction" -> {
                ItemStack itemStack = MMOItems.plugin.getItem(words[2], words[3]);
                itemStack.setAmount(Integer.parseInt(words[4]));
                long price = Long.parseLong(words[5]);
                Bukkit.getPluginManager().callEvent(new AuctionPostBuyEvent(player(words[1]), () -> itemStack, () -> price));
            }
            case "shop" -> Bukkit.getPluginManager().callEvent(new ShopPostTransactionEvent(
                    new ShopTransactionResult(player(words[1]), ShopTransactionResult.ShopTransactionResultType.valueOf(words[2]))));
            default -> {
                String label = words[1].substring(1);
                // A real server answers an unknown command, whereas an undeclared label gets null
                // from getCommand here and this throws.
                plugin.getCommand(label).execute(player(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }

    private static Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }
}
