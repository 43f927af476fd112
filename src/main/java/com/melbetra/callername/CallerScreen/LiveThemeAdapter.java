/*
 * Adds no behaviour of its own; the base ThemeAdapter gets the list unchanged, together with that
 * fixed type.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Context;

import java.util.ArrayList;

/** Theme-store row of live (video) themes: opens the preview with type ".mp4". */
public class LiveThemeAdapter extends ThemeAdapter {
    public LiveThemeAdapter(Context context, ArrayList<Theme> themes) {
        super(context, themes, ".mp4");
    }
}
