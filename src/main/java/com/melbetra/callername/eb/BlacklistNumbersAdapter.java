/*
 * Binds block-list rows from a cursor over the blacklist table. Each row shows the number, and
 * shows the name line only when the name has text. A row is highlighted when its cursor position
 * is in MainActivity.mBlacklistSelection, so a change to that shared set shows only after the list
 * rebinds.
 */
package com.melbetra.callername.eb;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.melbetra.callername.R;
import com.melbetra.callername.eb.activity.MainActivity;

/**
 * One row per listed number: the number and, when given, its name. Rows whose position is in
 * MainActivity's selection are highlighted.
 */
public class BlacklistNumbersAdapter extends CursorAdapter {

    /**
     * Observes the cursor, so the list empties when MainActivity closes it after a delete.
     */
    public BlacklistNumbersAdapter(Context context, Cursor cursor) {
        super(context, cursor, FLAG_REGISTER_CONTENT_OBSERVER);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.blacklist_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String name = cursor.getString(cursor.getColumnIndexOrThrow(BlacklistDatabase.COLUMN_NAME));
        ((TextView) view.findViewById(R.id.blacklistRowNumber)).setText(cursor.getString(cursor.getColumnIndexOrThrow(BlacklistDatabase.COLUMN_NUMBER)));
        TextView nameText = view.findViewById(R.id.blacklistRowName);
        nameText.setText(name);
        // GONE rather than INVISIBLE, so a number without a name takes no room; a name made only
        // of spaces counts as none.
        nameText.setVisibility(name == null || name.trim().isEmpty() ? View.GONE : View.VISIBLE);
        // The selection holds positions as text, e.g. "2" for the third row, so the position is
        // turned into a string before the lookup.
        boolean selected = MainActivity.mBlacklistSelection.contains(String.valueOf(cursor.getPosition()));
        view.setBackgroundColor(selected ? Color.parseColor("#FFBBDEFB") : Color.TRANSPARENT);
    }
}
