package com.melbetra.callername.CallerScreen.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SongHelper {
    public Context context;
    public DbHelper mDbHelper;
    /**
     * The order is id, name, showName. getItemByCat reads index 1 as name and index 2 as showName,
     * so reordering changes what it builds.
     */
    public String[] projection = {
            DbStructure.SongInfo.COLUMN_SONG_ID,
            DbStructure.SongInfo.COLUMN_SONG_NAME,
            DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME

    };

    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    public Integer deleteAllSongs() {
        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Define 'where' part of query.
        String selection = null;

        // Specify arguments in placeholder order.
        String[] selectionArgs = null;


        // With a null where clause every row is deleted, and the count of rows removed is
        // returned.
        Integer deletedRows = db.delete(
                DbStructure.SongInfo.TABLE_SONGS,
                selection,
                selectionArgs);

        return deletedRows;
    }

    // Places data into the table.
    public long insertData(Songs songs) {

        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(DbStructure.SongInfo.COLUMN_SONG_NAME, songs.getName());
        values.put(DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME, songs.getshowName());

        // Insert the new row, returning the primary key value of the new row

        long newRowId = db.insert(DbStructure.SongInfo.TABLE_SONGS, null, values);
        // The database is closed after every insert. insertSongs makes thirteen separate calls,
        // each getting a writable database again.
        db.close();

        // SQLiteDatabase.insert returns -1 when the row could not be inserted.
        return newRowId;
    }


    /**
     * No check is made for existing rows. Each call adds thirteen more rows with new ids, so two
     * calls leave 26 rows.
     */
    public void insertSongs() {
        insertData(new Songs("sound1", "Sound 1"));
        insertData(new Songs("sound2", "Sound 2"));
        insertData(new Songs("sound3", "Sound 3"));
        insertData(new Songs("sound4", "Sound 4"));
        insertData(new Songs("sound5", "Sound 5"));
        insertData(new Songs("sound6", "Sound 6"));
        insertData(new Songs("sound7", "Sound 7"));
        insertData(new Songs("sound8", "Sound 8"));
        insertData(new Songs("sound9", "Sound 9"));
        insertData(new Songs("sound10", "Sound 10"));
        insertData(new Songs("sound11", "Sound 11"));
        insertData(new Songs("sound12", "Sound 12"));
        insertData(new Songs("sound13", "Sound 13"));
    }


    public ArrayList<Item> getItemByCat() {

        // Gets the data repository in read mode
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = null;
        String[] selectionArgs = null;

// How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor c = db.query(
                DbStructure.SongInfo.TABLE_SONGS,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        ArrayList<Item> itemArrayList = new ArrayList<Item>();
        // An empty table, or a null cursor, yields an empty list, never null.
        if (c != null && c.moveToFirst()) {
            do {
                // For the row ("sound3", "Sound 3") this builds Item("Sound 3", "sound3.mp3"). A
                // null name becomes "null.mp3".
                Item item = new Item(c.getString(2), c.getString(1) + ".mp3");
                itemArrayList.add(item);
            } while (c.moveToNext());
            c.close();
            db.close();
            return itemArrayList;
        }
        if (c != null) c.close();
        db.close();
        return itemArrayList;
    }

}
