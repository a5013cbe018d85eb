/*
 * Holds one xutils database config for chengyu.db at version 1. Each getDb call passes that config
 * to x.getDb and lets any DbException reach the caller.
 */
package com.zalvabex.feichang.chengyu;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The idiom database.
 */
public class ChengyuDb {

    private static final ChengyuDb INSTANCE = new ChengyuDb();

    private final DbManager.DaoConfig config = new DbManager.DaoConfig()
            .setDbName("chengyu.db")
            .setDbVersion(1);

    public static ChengyuDb getInstance() {
        return INSTANCE;
    }

    public DbManager getDb() throws DbException {
        return x.getDb(config);
    }
}
