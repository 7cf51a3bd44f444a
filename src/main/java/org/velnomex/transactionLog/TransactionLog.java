/*
 * Serves as the plugin entry point. On enable it stores itself as the static instance, creates the
 * repository early so the database collection is opened at startup, registers the purchase
 * listener and binds the command executor.
 */
package org.velnomex.transactionLog;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.velnomex.transactionLog.Command.LogCommand;
import org.velnomex.transactionLog.Database.TransactionLogRepository;
import org.velnomex.transactionLog.Listener.ItemSellListener;

public final class TransactionLog extends JavaPlugin {

    @Getter
    private static TransactionLog instance;

    @Override
    public void onEnable() {

        // Plugin startup logic
        instance = this;

        TransactionLogRepository.getInstance();

        Bukkit.getPluginManager().registerEvents(new ItemSellListener(), this);

        getCommand("시세").setExecutor(new LogCommand());

    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }
}
