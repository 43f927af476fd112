/*
 * Stores each ad setting as one string or int in a private SharedPreferences file, with every
 * public getter and setter passing through three small helpers that set the defaults. All
 * instances open the same file by name, so a value set through one instance is seen by the others
 * in the same process. Values are kept exactly as given, without parsing or checks.
 */
package com.sdk.ads.sdkData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings the splash stores from the server config. Every String getter gives "" when
 * nothing is stored, never null, and the two counts give 0.
 */
public class AppPrefrence {

    private final SharedPreferences preferences;

    public AppPrefrence(Context context) {
        // MODE_PRIVATE limits the file to this app, and the fixed name is what makes every
        // instance share it.
        preferences = context.getSharedPreferences("sdk_ads_prefs", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key and a stored "" both come back as "", so callers cannot tell them apart.
        return preferences.getString(key, "");
    }

    private void set(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value. Each setter applies its own edit.
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    private void setInt(String key, Integer value) {
        // Example: setBack_cnt(null) stores 0, and getBack_cnt() then returns 0, just as it does
        // before anything is stored.
        preferences.edit().putInt(key, value == null ? 0 : value).apply();
    }

    /**
     * Keys are case-sensitive literals. Renaming one here leaves values saved under the old key
     * unread, and the getter returns "".
     */
    public String getAds_On_Off() { return get("Ads_On_Off"); }
    public void setAds_On_Off(String value) { set("Ads_On_Off", value); }

    public String getBanner_Show() { return get("Banner_Show"); }
    public void setBanner_Show(String value) { set("Banner_Show", value); }

    public String getSDK_Show() { return get("SDK_Show"); }
    public void setSDK_Show(String value) { set("SDK_Show", value); }

    public String getSkip_Show() { return get("Skip_Show"); }
    public void setSkip_Show(String value) { set("Skip_Show", value); }

    public String getGiftbox_Show() { return get("Giftbox_Show"); }
    public void setGiftbox_Show(String value) { set("Giftbox_Show", value); }

    public String getThanku_Show() { return get("Thanku_Show"); }
    public void setThanku_Show(String value) { set("Thanku_Show", value); }

    public String getExit_Show() { return get("Exit_Show"); }
    public void setExit_Show(String value) { set("Exit_Show", value); }

    public String getAM_FB_Priority() { return get("AM_FB_Priority"); }
    public void setAM_FB_Priority(String value) { set("AM_FB_Priority", value); }

    public String getSplash_Priority() { return get("Splash_Priority"); }
    public void setSplash_Priority(String value) { set("Splash_Priority", value); }

    public String getBackPress_Priority() { return get("BackPress_Priority"); }
    public void setBackPress_Priority(String value) { set("BackPress_Priority", value); }

    public String getBlockCountry() { return get("BlockCountry"); }
    public void setBlockCountry(String value) { set("BlockCountry", value); }

    public String getUSerCountry() { return get("USerCountry"); }
    public void setUSerCountry(String value) { set("USerCountry", value); }

    public String getCF() { return get("CF"); }
    public void setCF(String value) { set("CF", value); }

    public String getCURL() { return get("CURL"); }
    public void setCURL(String value) { set("CURL", value); }

    public void setFake_video_Url(String value) { set("Fake_video_Url", value); }

    /**
     * The key has no underscore: get_ENDPOINT and set_ENDPOINT use "ENDPOINT", and the BASE_URL
     * pair uses "BASE_URL".
     */
    public String get_ENDPOINT() { return get("ENDPOINT"); }
    public void set_ENDPOINT(String value) { set("ENDPOINT", value); }

    public String get_BASE_URL() { return get("BASE_URL"); }
    public void set_BASE_URL(String value) { set("BASE_URL", value); }

    public void setAM_AppID(String value) { set("AM_AppID", value); }

    public String getAM_ADAPTIVE_BANNER() { return get("AM_ADAPTIVE_BANNER"); }
    public void setAM_ADAPTIVE_BANNER(String value) { set("AM_ADAPTIVE_BANNER", value); }

    public String getAM_NATIVE_BIG_HOME() { return get("AM_NATIVE_BIG_HOME"); }
    public void setAM_NATIVE_BIG_HOME(String value) { set("AM_NATIVE_BIG_HOME", value); }

    public String getAM_NATIVE_BANNER_HOME() { return get("AM_NATIVE_BANNER_HOME"); }
    public void setAM_NATIVE_BANNER_HOME(String value) { set("AM_NATIVE_BANNER_HOME", value); }

    public String getAM_RECT_BIG_HOME() { return get("AM_RECT_BIG_HOME"); }
    public void setAM_RECT_BIG_HOME(String value) { set("AM_RECT_BIG_HOME", value); }

    public String getAM_INTERTITIAL() { return get("AM_INTERTITIAL"); }
    public void setAM_INTERTITIAL(String value) { set("AM_INTERTITIAL", value); }

    public String getAM_BETA() { return get("AM_BETA"); }
    public void setAM_BETA(String value) { set("AM_BETA", value); }

    public String getAM_Rewarded_Video() { return get("AM_Rewarded_Video"); }
    public void setAM_Rewarded_Video(String value) { set("AM_Rewarded_Video", value); }

    /**
     * The counts are read with getInt, so their keys must only be written by setInt. A string
     * stored under either key would make getInt throw ClassCastException.
     */
    public int getFront_cnt() { return preferences.getInt("Front_cnt", 0); }
    public void setFront_cnt(Integer value) { setInt("Front_cnt", value); }

    public int getBack_cnt() { return preferences.getInt("Back_cnt", 0); }
    public void setBack_cnt(Integer value) { setInt("Back_cnt", value); }
}
