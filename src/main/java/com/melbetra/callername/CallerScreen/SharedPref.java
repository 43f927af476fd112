/*
 * Thin wrapper over one private SharedPreferences file: each getter reads a fixed key with its
 * default, and each setter applies a new value at once. An instance holds nothing but the
 * preferences handle, and getSharedPreferences returns one shared object per file name in a
 * process. Screens can therefore each create their own SharedPref and still see one another's
 * writes.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Caller-screen and dialer settings, kept in the "CallerScreenPref" preferences file.
 * Flash (DFlash), vibration (DVibration) and random video are the caller-screen settings;
 * sound and vibration are the dialer keypad's key tone and key vibration.
 */
public class SharedPref {
    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        prefs = context.getSharedPreferences("CallerScreenPref", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background but updates the shared in-memory copy at once, so a
     * getter called right after sees the new value.
     */
    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getAutoStart() {
        // False when never stored; every boolean getter here except sound and vibration defaults
        // the same way.
        return prefs.getBoolean("autoStart", false);
    }

    public void setAutoStart(boolean value) {
        put("autoStart", value);
    }

    /**
     * Flash on an incoming call, which PhotoCallerScreen_SettingsActivity toggles.
     */
    public boolean getDFlash() {
        return prefs.getBoolean("dFlash", false);
    }

    public void setDFlash(boolean value) {
        put("dFlash", value);
    }

    public boolean getDVibration() {
        return prefs.getBoolean("dVibration", false);
    }

    public void setDVibration(boolean value) {
        put("dVibration", value);
    }

    public boolean getRandomVideo() {
        return prefs.getBoolean("randomVideo", false);
    }

    public void setRandomVideo(boolean value) {
        put("randomVideo", value);
    }

    public boolean getShotCut() {
        return prefs.getBoolean("shotCut", false);
    }

    public void setShotCut(boolean value) {
        put("shotCut", value);
    }

    /** Key tone of the dialer keypad; on until turned off. */
    public boolean getSound() {
        return prefs.getBoolean("sound", true);
    }

    public void setSound(boolean value) {
        put("sound", value);
    }

    /** Key vibration of the dialer keypad; on until turned off. */
    public boolean getVibration() {
        return prefs.getBoolean("vibration", true);
    }

    public void setVibration(boolean value) {
        put("vibration", value);
    }

    /** The file path or image set as caller screen; "" when none is set. */
    public String getCallerScreen() {
        return prefs.getString("callerScreen", "");
    }

    public void setCallerScreen(String value) {
        // Stored as given; passing null removes the key, after which getCallerScreen returns ""
        // again.
        prefs.edit().putString("callerScreen", value).apply();
    }

    public void setThemeImageList(String value) {
        // Stored as given; as with setCallerScreen, passing null removes the key.
        prefs.edit().putString("themeImageList", value).apply();
    }
}
