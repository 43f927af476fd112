/*
 * Adapts a DrawerItem array to the drawer's ListView. It inflates the given layout for new rows
 * and reuses convertView otherwise, then sets the icon and title for the item at each position.
 */
package com.melbetra.callername.utills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbetra.callername.R;

/**
 * Drawer list rows: layoutRes (list_view_item_row) with the item's icon and title.
 */
public class DrawerItemAdapter extends ArrayAdapter<DrawerItem> {
    public int layoutResourceId;

    public DrawerItemAdapter(Context context, int layoutResourceId, DrawerItem[] data) {
        super(context, layoutResourceId, data);
        // Kept here because getView inflates rows itself and needs the layout id.
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // attachToRoot is false, since the ListView adds the row itself.
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        // The array handed to super backs both getItem and the row count.
        DrawerItem item = getItem(position);
        ImageView imageViewIcon = row.findViewById(R.id.drawerItemIcon);
        TextView textViewName = row.findViewById(R.id.drawerItemName);
        // A recycled row may come from another entry, so the icon is shown or hidden every time.
        if (item.icon != 0) {
            imageViewIcon.setImageResource(item.icon);
            imageViewIcon.setVisibility(View.VISIBLE);
        } else {
            imageViewIcon.setVisibility(View.GONE);
        }
        textViewName.setText(item.name);
        return row;
    }
}
