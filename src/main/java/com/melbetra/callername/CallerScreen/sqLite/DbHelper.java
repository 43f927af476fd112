/*
 * Opens the SQLite file "dbSongs.db", which holds a single songs table built from the statements
 * in DbStructure. On first open the table is created. On any version change, up or down, the table
 * is dropped and recreated empty, so stored rows are lost.
 */
package com.melbetra.callername.CallerScreen.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper{

    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "dbSongs.db";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DbStructure.SQL_CREATE_SONG_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(DbStructure.SQL_DELETE_SONG_INFO);
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Routing downgrades through onUpgrade replaces SQLiteOpenHelper's default downgrade,
        // which throws, with the same drop-and-recreate reset.
        onUpgrade(db, oldVersion, newVersion);
    }
}
