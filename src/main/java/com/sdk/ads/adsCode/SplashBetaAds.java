/*
 * Loads and shows one Google app-open ad for the splash transition, keeping it in a static field
 * between the load call and the show call. LoadInterstitialAd has to run first.
 * ChangeActivityWithAds then takes the ad out of the field, attaches a full-screen callback and
 * shows it, and every way the ad can end opens the next screen through openNext. The Class
 * overload only builds the Intent.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * The splash's beta ad: an app-open ad from the AM_BETA unit, loaded while the splash waits and
 * shown before the next screen opens. With no ad loaded the next screen opens at once. All state
 * is static, so one ad is held for the whole process.
 */
public class SplashBetaAds {

    /**
     * Holds at most one ad. It is set by onAdLoaded and cleared when a show takes it.
     */
    private static AppOpenAd openAd = null;
    /**
     * Set while a load request is on its way, so a second request waits for its answer.
     */
    private static boolean FBCreateLoadedFlag = false;

    public static boolean isAdLoad() {
        // Lets the splash check whether a show will present an ad or go straight on.
        return openAd != null;
    }

    public static void LoadInterstitialAd(Context context, String FinishTags) {
        try {
            AppPrefrence appPrefrence = new AppPrefrence(context);
            // Ads switched off (checked ignoring case) or an empty AM_BETA unit means nothing is
            // requested.
            if (!appPrefrence.getAds_On_Off().equalsIgnoreCase("on") || appPrefrence.getAM_BETA().equals("")) {
                return;
            }
            // Prevents two overlapping requests. A held ad also blocks new loads, since only one
            // ad is kept.
            if (!FBCreateLoadedFlag && openAd == null) {
                FBCreateLoadedFlag = true;
                // Requests a portrait app-open ad. The answer arrives later through the callback.
                AppOpenAd.load(context, appPrefrence.getAM_BETA(), new AdRequest.Builder().build(),
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                openAd = ad;
                                FBCreateLoadedFlag = false;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("SplashBeta", "Error- " + loadAdError.getMessage());
                                // Cleared so the next call can try again.
                                FBCreateLoadedFlag = false;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loaded ad, then starts intent once it closes; with no ad, starts it at once. The
     * activity finishes when FinisTag is "true" in any case.
     */
    public static void ChangeActivityWithAds(Activity activity, Intent intent, String FinisTag) {
        if (openAd == null) {
            openNext(activity, intent, FinisTag);
            return;
        }
        // The ad is used up by this show.
        AppOpenAd ad = openAd;
        // The field is cleared before show, so a second call made meanwhile finds no ad and opens
        // its screen at once instead of showing the same ad twice.
        openAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AllAdsKeyPlace.Strcheckad = "StrClosed";
                // Dismissal and failure both lead on to the next screen, so the splash never stays
                // stuck on an ad that has ended.
                openNext(activity, intent, FinisTag);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                AllAdsKeyPlace.Strcheckad = "StrClosed";
                openNext(activity, intent, FinisTag);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AllAdsKeyPlace.Strcheckad = "StrOpen";
            }
        });
        ad.show(activity);
    }

    public static void ChangeActivityWithAds(Activity activity, Class DestinationClass, String FinisTag) {
        // Builds an explicit intent for DestinationClass from the activity.
        ChangeActivityWithAds(activity, new Intent(activity, DestinationClass), FinisTag);
    }

    private static void openNext(Activity activity, Intent intent, String FinisTag) {
        activity.startActivity(intent);
        // Case is ignored here, so "TRUE" or "True" also finishes the activity. Any other value
        // leaves it on the back stack.
        if (FinisTag.equalsIgnoreCase("true")) {
            activity.finish();
        }
    }
}
