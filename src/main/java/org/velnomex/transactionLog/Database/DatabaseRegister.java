/*
 * Opens a MongoDB client on the config's mongodb.uri and returns the database named by
 * mongodb.database. Each call creates a new client.
 */
package org.velnomex.transactionLog.Database;

import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;

import org.bukkit.configuration.file.FileConfiguration;
import org.velnomex.transactionLog.TransactionLog;

public class DatabaseRegister {

    public MongoDatabase getMongoDatabase() {
        FileConfiguration config = TransactionLog.getInstance().getConfig();
        return MongoClients.create(config.getString("mongodb.uri")).getDatabase(config.getString("mongodb.database"));
    }
}
