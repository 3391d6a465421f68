package app.db;

import android.database.sqlite.SQLiteDatabase;

import app.dao.DbHelper;

/**
 * The crash reporter's database and its helper, opened once.
 */
public final class DbManager {
    private static final DbManager instance = new DbManager();

    public SQLiteDatabase database;
    public DbHelper helper;

    public static DbManager getInstance() {
        return instance;
    }
}
