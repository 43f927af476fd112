/*
 * Holds the table and column names for the songs table, plus the SQL text that DbHelper runs to
 * create and drop it.
 */
package com.melbetra.callername.CallerScreen.sqLite;

import android.provider.BaseColumns;

public class DbStructure {
    public static abstract class SongInfo implements BaseColumns {
        public static final String TABLE_SONGS = "songs";
        public static final String COLUMN_SONG_ID = "id";
        public static final String COLUMN_SONG_NAME = "name";
        public static final String COLUMN_SONG_SHOW_NAME = "showName";
    }

    // Parts of the SQL statements
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Concatenates to "CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,showName TEXT)". In
     * SQLite an INTEGER PRIMARY KEY column receives a new row id whenever an insert leaves it out.
     */
    public static final String SQL_CREATE_SONG_INFO =
            "CREATE TABLE " + SongInfo.TABLE_SONGS +
                    "(" + SongInfo.COLUMN_SONG_ID + " INTEGER PRIMARY KEY," +
                    SongInfo.COLUMN_SONG_NAME + TEXT_TYPE + COMMA_SEP +
                    SongInfo.COLUMN_SONG_SHOW_NAME + TEXT_TYPE +
                    // Any other options for the CREATE command
                    ")";

    /**
     * IF EXISTS lets the drop run even when the table was never created.
     */
    public static final String SQL_DELETE_SONG_INFO =
            "DROP TABLE IF EXISTS " + SongInfo.TABLE_SONGS;
}
