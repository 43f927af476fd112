/*
 * Helpers the house ads share: a static close flag, a lookup of an ad group's redirect data in the
 * server's ads data, and the opening of store and web redirects. getApp and RedirectTestScreen
 * both end in open, which starts a view intent built by viewIntent. When no app can handle that
 * intent, open logs it instead of throwing.
 */
package com.sdk.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sdk.ads.sdkmodels.AdsNew;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

/**
 * What the house ads share: the close flag of the full-screen ads, the redirect data of each ad
 * group, and opening a redirect.
 */
public class SdkCommonPlace {

    /**
     * Set when a full-screen house ad's skip countdown has ended, so its close button and the back
     * key may close it.
     */
    public static boolean closeFlag = false;

    /**
     * The redirect data of the ad group adGId in the server's ads data. An unknown group gives an
     * entry with an empty type and URL, so a tap on its ad opens nothing.
     */
    public static RedirectUrlDatum getSdkAdsGroupData(Context context, String adGId) {
        // Reads whatever ads data SDKInitForServerData holds at the moment of the call. While that
        // is still null, the empty fallback entry below is returned.
        AdsNew adsNew = SDKInitForServerData.adsNew;
        if (adsNew != null) {
            for (RedirectUrlDatum datum : adsNew.getRedirectUrlData()) {
                // The first entry whose group id equals adGId wins, so a later entry with the same
                // id is never reached.
                if (datum.getAdGId().equals(adGId)) {
                    return datum;
                }
            }
        }
        return new RedirectUrlDatum();
    }

    /**
     * Opens the store page of the app a store link names (...?id=package): the store app's page
     * first, the web page when there is no store app. Any other URL is opened as it is.
     */
    public static void getApp(Context context, String url) {
        if (url == null || url.equals("")) {
            return;
        }
        Uri uri = Uri.parse(url);
        // An opaque URI such as mailto:x has no query to read, so it goes straight to open.
        // Example: a link ending in ?id=com.example.app gives the package com.example.app.
        String packageName = uri.isHierarchical() ? uri.getQueryParameter("id") : null;
        if (packageName == null || packageName.equals("")) {
            open(context, uri);
            return;
        }
        try {
            // The market scheme asks the store app for the page. When no activity takes it,
            // ActivityNotFoundException sends the same package to the web page instead.
            context.startActivity(viewIntent(context, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            open(context, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    /**
     * Opens url, a web ad's redirect, in the browser. title is the ad's title.
     */
    public static void RedirectTestScreen(String url, String title, Context context) {
        if (url == null || url.equals("")) {
            return;
        }
        open(context, Uri.parse(url));
    }

    /**
     * The one place a view intent is started. A URL that nothing can open is logged and dropped,
     * so the caller does not crash.
     */
    private static void open(Context context, Uri uri) {
        try {
            context.startActivity(viewIntent(context, uri));
        } catch (ActivityNotFoundException e) {
            Log.e("SdkCommonPlace", "Nothing opens " + uri);
        }
    }

    private static Intent viewIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK. An Activity starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
