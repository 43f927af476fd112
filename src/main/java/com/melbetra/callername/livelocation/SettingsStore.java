/*
 * Gives read access to stored compass settings as integers; each read goes straight to
 * SharedPreferences, which keeps the file cached in memory.
 */
package com.melbetra.callername.livelocation;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The compass settings, kept in the "SharedPref" preferences the compass screen reads.
 */
public class SettingsStore {
    public final SharedPreferences preferences;

    public SettingsStore(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.preferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
    }

    /**
     * 0 when the key was never stored.
     */
    public int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    /**
     * SharedPreferences keep no handle open, so there is nothing to release.
     */
    public void close() {
    }
}
