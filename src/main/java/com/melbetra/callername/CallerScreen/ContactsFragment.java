/*
 * Fragment that queries every phone-number row of the contacts provider, sorted by name, and binds
 * the cursor straight into a ListView through SimpleCursorAdapter. The adapter owns the cursor: it
 * is created in onCreateView and released in onDestroyView. A click reads the number back from the
 * adapter's cursor row and starts a direct call.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.fragment.app.Fragment;

import com.melbetra.callername.R;

/**
 * Contacts page of the photo dialer: every phone number of the device's contacts, by name. A tap
 * calls the number.
 */
public class ContactsFragment extends Fragment {
    private SimpleCursorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        ListView list = view.findViewById(R.id.contactList);
        list.setEmptyView(view.findViewById(R.id.contactEmpty));

        // One row per number, so a contact with two numbers appears twice; Phone._ID is selected
        // because CursorAdapter needs an _id column.
        Cursor cursor = requireContext().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME + " ASC");
        // Flags 0 turns off automatic requery, so the list does not refresh when contacts change
        // while it is shown.
        adapter = new SimpleCursorAdapter(requireContext(), R.layout.contact_row, cursor,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, new int[]{R.id.contactName, R.id.contactNumber}, 0);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            // getItem returns the adapter's own cursor moved to that position, so it must not be
            // closed here.
            Cursor c = (Cursor) adapter.getItem(position);
            String number = c.getString(c.getColumnIndexOrThrow(Phone.NUMBER));
            // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it
            // startActivity throws SecurityException.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the cursor.
        adapter.changeCursor(null);
    }
}
