/*
 * Application object that keeps a static handle to itself, three lists of AllHotlink entries and
 * the custom-flow launcher. getInstance returns null until onCreate has run, so nothing may call
 * it before the application is created. openCustomFlow reads the CURL address from AppPrefrence,
 * shows it in a Custom Tab and then finishes the given activity, whether or not a browser could
 * open it.
 */
package com.melbetra.callername;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.melbetra.callername.utills.AppUtils;
import com.sdk.ads.SdkController;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.ArrayList;

/**
 * The application. It holds the app lists of the server config, which the splash fills.
 */
public class AppController extends SdkController {
    private static AppController instance;

    /**
     * Filled from outside; the final reference keeps the same list object for the life of the
     * process, so readers may hold on to it.
     */
    public final ArrayList<AllHotlink> crossPlatformList = new ArrayList<>();
    // The same list object as AppUtils.hotlinkList, which the hotlink grids show.
    public final ArrayList<AllHotlink> hotlinkList = AppUtils.hotlinkList;
    public final ArrayList<AllHotlink> accountwiseAppList = new ArrayList<>();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so getInstance is non-null for everything that runs once the
        // application has been created.
        instance = this;
    }

    /**
     * The custom flow (config CF "true"): the config's CURL page opens in a browser tab in place
     * of the app's screens, and the splash is closed.
     */
    public static void openCustomFlow(Activity activity) {
        // Set before the launch attempt, so the flag changes even when no browser is found.
        AllAdsKeyPlace.Strcheckad = "StrClosed";
        try {
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(new AppPrefrence(activity).getCURL()));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "unable to find app", Toast.LENGTH_LONG).show();
        }
        // Runs after the catch as well, so the activity closes both when the tab opened and when
        // only the toast was shown.
        activity.finish();
    }
}
