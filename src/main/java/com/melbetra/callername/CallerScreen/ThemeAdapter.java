/*
 * Binds a list of Theme entries to grid rows and opens the preview screen when a row is tapped.
 * Each row loads one image with Glide and shows a play marker only for the ".mp4" type. A tap
 * copies this adapter's list into the shared AppUtils.themeList and stores the tapped index in
 * AppUtils.selectedPosition. It then starts NewImageShowActivity with the "type" extra, so both
 * statics are already set when that screen is started.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melbetra.callername.R;
import com.melbetra.callername.utills.AppUtils;

import java.util.ArrayList;

/**
 * Theme-store row of theme pictures (NewDiffernetCallerActivity). A tap hands the whole list and
 * the tapped position to NewImageShowActivity through AppUtils, with the row's file type as
 * "type" (".webp" here; LiveThemeAdapter ".mp4", WallpaperAdapter ".jpeg", CustomThemeActivity
 * "custom").
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    public Context context;
    public ArrayList<Theme> themes;
    private final String type;

    public ThemeAdapter(Context context, ArrayList<Theme> themes) {
        this(context, themes, ".webp");
    }

    /**
     * Package-private so subclasses in this package, such as WallpaperAdapter, can pick the type.
     * The type must be non-null because it is compared with equals.
     */
    ThemeAdapter(Context context, ArrayList<Theme> themes, String type) {
        this.context = context;
        this.themes = themes;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.caller_theme_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Theme theme = themes.get(position);
        // Custom photos have no thumbnail: the photo itself is shown.
        Glide.with(context).load(theme.getThumbnail() != null ? theme.getThumbnail() : theme.getThemeImage()).into(holder.thumb);
        // Set on every bind, so a recycled row never keeps the play marker from an earlier .mp4
        // row.
        holder.play.setVisibility(type.equals(".mp4") ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Clearing first keeps entries from an earlier tap out of the shared list. The static
            // is replaced on each tap, so the adapter tapped last decides what it holds.
            AppUtils.themeList.clear();
            AppUtils.themeList.addAll(themes);
            // Read at tap time rather than captured at bind, so it follows the row if items have
            // moved since it was bound.
            AppUtils.selectedPosition = holder.getAdapterPosition();
            context.startActivity(new Intent(context, NewImageShowActivity.class).putExtra("type", type));
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public View play;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.themeThumb);
            play = itemView.findViewById(R.id.themePlay);
        }
    }
}
