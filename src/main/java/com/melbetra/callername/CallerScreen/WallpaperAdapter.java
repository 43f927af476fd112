/*
 * Reuses ThemeAdapter's binding and tap handling. Only the type differs, and because it is not
 * ".mp4" the play marker stays hidden.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Context;

import java.util.ArrayList;

/** Theme-store row of caller images: opens the preview with type ".jpeg". */
public class WallpaperAdapter extends ThemeAdapter {
    public WallpaperAdapter(Context context, ArrayList<Theme> themes) {
        super(context, themes, ".jpeg");
    }
}
