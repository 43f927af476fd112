/*
 * Shows an app open ad from the beta unit whenever the app process returns to the foreground, on
 * the activity currently in front. onStart calls showAdIfAvailable. When Strcheckad reads
 * "StrClosed", that method either shows the held ad or, if no ad is held, starts a load, so the
 * first foreground usually only fetches. Dismissal clears the ad and fetches the next one. The
 * unit id is read from AppPrefrence on every fetch, and isShowingAd is static, so it is shared by
 * all instances.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.sdk.ads.SdkController;
import com.sdk.ads.sdkData.AppPrefrence;

import androidx.lifecycle.LifecycleObserver;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import androidx.lifecycle.OnLifecycleEvent;
import com.google.android.gms.ads.AdRequest;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import androidx.lifecycle.Lifecycle;

/**
 * Activity callbacks track which activity is in front. The lifecycle of ProcessLifecycleOwner.get()
 * delivers ON_START, through AppOpenManager_LifecycleAdapter, to onStart.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Used as the Application for activity callbacks and as the Context for loading ads and
     * reading AppPrefrence.
     */
    private final SdkController myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Last started or resumed activity; set to null when any activity is destroyed, even one that
     * is not in front.
     */
    private Activity currentActivity;
    private static boolean isShowingAd = false;
    /**
     * Reset to 1 before each show; nothing else in this class reads it.
     */
    public int Counter = 1;

    /**
     * Constructor
     */
    public AppOpenManager(SdkController myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Only a held ad stops a new request. A request still in flight does not, so each call
        // made before it completes starts another load.
        if (isAdAvailable()) {
            return;
        }

        // A failed load leaves appOpenAd null, so the next onStart retries through fetchAd.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "Ad Loaded");
                        appOpenAd = ad;
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                    }
                };

        AdRequest request = getAdRequest();
        AppOpenAd.load(
                this.myApplication, new AppPrefrence(myApplication).getAM_BETA(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Unlike the four-hour check elsewhere, this has no age limit.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // While another ad is marked open, nothing happens here, not even a fetch.
        if (AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
            if (!isShowingAd && isAdAvailable()) {
                Counter = 1;
                Log.d(LOG_TAG, "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }

                    // A failed show keeps appOpenAd, so the next foreground tries the same ad
                    // again.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // Shown on whatever activity the lifecycle callbacks last recorded.
                appOpenAd.show(currentActivity);
            } else {
                Log.d(LOG_TAG, "Ads Not Loaded");
                fetchAd();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
