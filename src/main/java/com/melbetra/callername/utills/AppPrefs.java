/*
 * Builds the theme-document address from the base URL stored in AppPrefrence. The value is read
 * again on each call, so a base URL stored later takes effect.
 */
package com.melbetra.callername.utills;

import android.content.Context;

import com.sdk.ads.sdkData.AppPrefrence;

/**
 * Addresses of the theme server. The theme, live-wallpaper and caller-image screens all read the
 * one theme document; it lies on the config server, under the base URL the splash stored.
 */
public class AppPrefs {
    public static final String THEME_PATH = "themes.json";

    public AppPrefrence appPrefrence;

    public AppPrefs(Context context) {
        appPrefrence = new AppPrefrence(context);
    }

    /**
     * Plain concatenation: the stored base URL "B/" gives "B/themes.json". Before the splash has
     * stored a base URL it is only the path, and the request fails.
     */
    public String getThemeUrl() {
        return appPrefrence.get_BASE_URL() + THEME_PATH;
    }

    /**
     * The video and caller-image screens share the theme document, so this getter and getUrl
     * return the same address.
     */
    public String getVideoUrl() {
        return getThemeUrl();
    }

    public String getUrl() {
        return getThemeUrl();
    }
}
