/*
 * Shows promoted apps from a shared AllHotlink list as icon-and-name cells and opens the store
 * page of the tapped app. The adapter reads the caller's list directly, so size and contents
 * follow that list, and changes appear once the adapter is notified.
 */
package com.melbetra.callername.utills;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbetra.callername.R;
import com.sdk.ads.sdkData.AllHotlink;

import java.util.ArrayList;

/**
 * Grid of promoted apps (icon and name); a tap opens the app's store page. The list is kept by
 * reference.
 */
public class HotlinkAdapter extends RecyclerView.Adapter<HotlinkAdapter.HotlinkViewHolder> {
    public Context mContext;
    public ArrayList<AllHotlink> hotlinks;

    /**
     * Every caller passes false for the last argument; the rows have one form.
     */
    public HotlinkAdapter(Context mContext, ArrayList<AllHotlink> hotlinks, boolean unused) {
        this.mContext = mContext;
        this.hotlinks = hotlinks;
    }

    public class HotlinkViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public HotlinkViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.hotlinkIcon);
            name = itemView.findViewById(R.id.hotlinkName);
        }
    }

    @Override
    public HotlinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the cell when it lays it out.
        return new HotlinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hotlink_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HotlinkViewHolder holder, int position) {
        AllHotlink hotlink = hotlinks.get(position);
        // Glide loads asynchronously and, for a recycled cell, replaces any earlier load into the
        // same ImageView.
        Glide.with(mContext).load(hotlink.getIcon()).into(holder.icon);
        holder.name.setText(hotlink.getAppName());
        // The listener is set on each bind, so a recycled cell opens the app it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(v -> openStorePage(hotlink.getPackageName()));
    }

    /**
     * Opens the store app, or the store's web page when no store app is installed.
     */
    public void openStorePage(String packageName) {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list on every layout pass.
        return hotlinks.size();
    }
}
