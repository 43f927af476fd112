/*
 * Binds calls-log rows from a cursor over the log table that CallBlockReceiver fills, one row per
 * blocked call. The name line is hidden when no name is stored, and the stored time is written in
 * the device's locale.
 */
package com.melbetra.callername.eb;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.melbetra.callername.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * One row per blocked call: the number, the listed name when there is one, and the time.
 */
public class CallsLogAdapter extends CursorAdapter {

    public CallsLogAdapter(Context context, Cursor cursor) {
        // Flag 0 registers no content observer, so new blocks show only when the list is given a
        // fresh cursor.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.calls_log_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndexOrThrow(BlacklistDatabase.COLUMN_NAME));
        // Milliseconds since the epoch, as written with System.currentTimeMillis; shown below as a
        // medium date with a short time.
        long time = cursor.getLong(cursor.getColumnIndexOrThrow(BlacklistDatabase.COLUMN_TIME));
        ((TextView) view.findViewById(R.id.callsLogRowNumber)).setText(cursor.getString(cursor.getColumnIndexOrThrow(BlacklistDatabase.COLUMN_NUMBER)));
        TextView nameText = view.findViewById(R.id.callsLogRowName);
        nameText.setText(name);
        nameText.setVisibility(name == null || name.trim().isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.callsLogRowTime)).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time)));
    }
}
