/*
 * Thin wrapper over one private SharedPreferences file named "Preference". Every call goes
 * straight to that file, so separate instances see the same values.
 */
package com.melbetra.callername.CallerScreen.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string/boolean store in the "Preference" file (the auto-start dialog's skip choice, the
 * caller-screen background picked from the gallery).
 */
public class Preference {
    private final SharedPreferences prefs;

    public Preference(Context context) {
        prefs = context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void setString(String key, String value) {
        // apply() updates the in-memory value at once and writes the file in the background, so a
        // getString that follows already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
