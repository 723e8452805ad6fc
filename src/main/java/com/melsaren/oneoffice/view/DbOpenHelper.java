/*
 * Extends greenDAO's generated open helper, which creates all tables on first open, and changes
 * only the upgrade path.
 */
package com.melsaren.oneoffice.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melsaren.oneoffice.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the question bank copied from the asset. An upgrade keeps every table and row (the
 * bundled questions and the user's records) and only adds the tables that are missing.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Passing true makes each statement CREATE TABLE IF NOT EXISTS, so existing tables keep
        // their rows and their current columns. No table is dropped, whatever the old and new
        // versions are.
        DaoMaster.createAllTables(db, true);
    }
}
