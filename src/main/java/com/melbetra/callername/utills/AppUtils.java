/*
 * Collects static state shared across screens: the hotlinks, the promoted apps, the theme list and
 * its chosen index. It also offers small actions: a network check, opening the policy page in a
 * Custom Tab, sharing and rating the app, and the press animation. The lists are final but
 * mutable, so screens fill and read the same objects, and nothing here synchronizes access to
 * them.
 */
package com.melbetra.callername.utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.melbetra.callername.CallerScreen.Theme;
import com.melbetra.callername.R;
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.ArrayList;

/**
 * Shared lists and small actions used by many screens.
 */
public class AppUtils {
    public static final String PRIVACY_POLICY_PATH = "privacy_policy.html";

    /**
     * The server's hotlinks. AppController.hotlinkList is this same object, so what the splash
     * adds there shows in every hotlink grid.
     */
    public static final ArrayList<AllHotlink> hotlinkList = new ArrayList<>();

    /**
     * Every promoted app of the server config (hotlinks, cross-platform and account-wise apps),
     * filled by the splash. Its size decides the skip and exit screens, which show it.
     */
    public static final ArrayList<AllHotlink> allApps = new ArrayList<>();

    /**
     * The themes and the chosen index that a list screen hands to NewImageShowActivity.
     */
    public static final ArrayList<Theme> themeList = new ArrayList<>();
    /**
     * Used as an index into themeList, so it must stay below themeList.size().
     */
    public static int selectedPosition;

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The policy page lies on the config server: stored base URL "B/" gives
     * "B/privacy_policy.html". Nothing opens before the splash has stored a base URL.
     */
    public static void openPrivacyPolicy(Activity activity) {
        String baseUrl = new AppPrefrence(activity).get_BASE_URL();
        // Checked before building the address, since the relative path alone would not open a
        // page.
        if (baseUrl.equals("")) {
            Toast.makeText(activity, "Privacy policy is not available", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            new CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(baseUrl + PRIVACY_POLICY_PATH));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareApp(Activity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The shared text is the store link, with this app's package as the id.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.melbetra.callername");
        // The chooser lets the user pick the target app each time, even when a default is set.
        activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
    }

    public static void rateApp(Activity activity) {
        Uri uri = Uri.parse("market://details?id=com.melbetra.callername");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gives a button the press animation the other screens use. Its click listener is set
     * separately by the caller.
     */
    public static void decorate(View view) {
        PushDownAnim.setPushDownAnimTo(view);
    }
}
