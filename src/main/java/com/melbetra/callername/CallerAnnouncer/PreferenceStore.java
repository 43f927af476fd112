/*
 * Static helpers over one private SharedPreferences file that is shared by the announcer's screens
 * and its service.
 */
package com.melbetra.callername.CallerAnnouncer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The announcer's settings: the voice speed and pitch ("audio_speed", "audio_pitch", 1.0 when
 * never stored) and whether the announcer is on ("announcer_on").
 */
public class PreferenceStore {
    public static final String PREFS_NAME = "caller_announcer";
    public static final String KEY_SPEED = "audio_speed";
    public static final String KEY_PITCH = "audio_pitch";
    public static final String KEY_ON = "announcer_on";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when nothing is stored; speed and pitch default to 1.0f.
     */
    public static Object get(Context context, String key) {
        // Reads through getAll so one method serves both the float keys and the boolean key; the
        // caller casts the Object to the type it stored, and a mismatched cast throws
        // ClassCastException.
        Object value = prefs(context).getAll().get(key);
        // Example: on a fresh install get(ctx, KEY_SPEED) returns 1.0f, while get(ctx, KEY_ON)
        // returns null.
        if (value == null && (KEY_SPEED.equals(key) || KEY_PITCH.equals(key))) {
            return 1.0f;
        }
        return value;
    }

    /**
     * A null Float is unboxed by putFloat and throws NullPointerException.
     */
    public static void put(Context context, String key, Float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void put(Context context, String key, Boolean value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // that follows sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
