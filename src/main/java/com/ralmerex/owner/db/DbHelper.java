/*
 * Keeps one DbHelper and lazily opens one xUtils DbManager for the local database, with
 * transactions allowed. Both accessors are synchronized, so callers racing on first use share a
 * single instance.
 */
package com.ralmerex.owner.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 本地数据库（xUtils DbManager）的单例
 */
public class DbHelper {
    private static final String DB_NAME = "czy_owner.db";
    /**
     * Passed to DaoConfig with the database name; no upgrade handling is configured here.
     */
    private static final int DB_VERSION = 1;
    private static DbHelper instance;
    private DbManager db;

    public static synchronized DbHelper getInstance() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    /**
     * Synchronized on the helper, so the DbManager is created at most once and then handed to
     * every caller.
     */
    public synchronized DbManager getDb() {
        if (db == null) {
            DbManager.DaoConfig config = new DbManager.DaoConfig()
                    .setDbName(DB_NAME)
                    .setDbVersion(DB_VERSION)
                    .setAllowTransaction(true);
            db = x.getDb(config);
        }
        return db;
    }
}
