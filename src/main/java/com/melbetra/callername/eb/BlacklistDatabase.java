/*
 * Wraps a SQLite file with two tables. blacklist holds one row per number with an optional name;
 * calls_log holds one row per blocked call with its time. open() must run before any query or
 * insert, since db stays null until then. Queries return cursors that the caller closes, except
 * findName, which closes its own.
 */
package com.melbetra.callername.eb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The call blocker's database: the block list (a number is listed once) and the log of blocked
 * calls. Callers open() before use and close() when done.
 */
public class BlacklistDatabase {
    public static final String DATABASE_NAME = "blacklist.db";
    /**
     * onCreate runs only when the file does not exist yet; an existing file with a lower version
     * goes to onUpgrade instead.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_BLACKLIST = "blacklist";
    public static final String TABLE_CALLS_LOG = "calls_log";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NUMBER = "PhoneNumber";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_TIME = "Time";

    public final SQLiteOpenHelper helper;
    /**
     * Null until open(); every method below uses it directly.
     */
    public SQLiteDatabase db;

    public BlacklistDatabase(Context context) {
        this.helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {
                // UNIQUE makes a second insert of the same number fail, so addNumber returns -1.
                sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_BLACKLIST + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_NUMBER + " TEXT NOT NULL UNIQUE, " + COLUMN_NAME + " TEXT)");
                sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_CALLS_LOG + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_NUMBER + " TEXT NOT NULL, " + COLUMN_NAME + " TEXT, " + COLUMN_TIME + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            }
        };
    }

    public void open() {
        // The first call creates the file and runs onCreate; later calls reuse the open
        // connection.
        this.db = this.helper.getWritableDatabase();
    }

    public void close() {
        // Closes the connection held by helper. db still points at it, so calls made after close
        // fail until open() runs again.
        this.helper.close();
    }

    /**
     * Returns the new row id, or -1 when the number is already listed.
     */
    public long addNumber(String number, String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, number);
        // A null name is stored as NULL, which findName reports as "".
        values.put(COLUMN_NAME, name);
        return this.db.insert(TABLE_BLACKLIST, null, values);
    }

    public boolean removeNumber(long id, String number) {
        // Deletes only when the id and the number match the same row; false means nothing was
        // removed.
        return this.db.delete(TABLE_BLACKLIST, COLUMN_ID + " = ? AND " + COLUMN_NUMBER + " = ?", new String[]{String.valueOf(id), number}) > 0;
    }

    public Cursor getBlacklist() {
        // Ids grow with each insert, so this lists the most recently added numbers first.
        return this.db.query(TABLE_BLACKLIST, null, null, null, null, null, COLUMN_ID + " DESC");
    }

    /**
     * The listed name of a number ("" when it was listed without one), or null when it is not listed.
     */
    public String findName(String number) {
        // Exact string match: "+919876543210" and "9876543210" are different entries, so numbers
        // must be stored and looked up in the same form.
        Cursor cursor = this.db.query(TABLE_BLACKLIST, new String[]{COLUMN_NAME}, COLUMN_NUMBER + " = ?", new String[]{number}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.getString(0);
            return name == null ? "" : name;
        } finally {
            cursor.close();
        }
    }

    public long addCallLog(String number, String name, long time) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBER, number);
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_TIME, time);
        // Returns the new row id, or -1 if the insert fails.
        return this.db.insert(TABLE_CALLS_LOG, null, values);
    }

    /**
     * Newest call first.
     */
    public Cursor getCallsLog() {
        return this.db.query(TABLE_CALLS_LOG, null, null, null, null, null, COLUMN_TIME + " DESC");
    }
}
