package com.sdk.ads.adsCode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.sdk.ads.SdkController;
import com.sdk.ads.sdkData.AppPrefrence;

import unnamed.bj;
import unnamed.fk0;
import unnamed.fl0;
import unnamed.kj;
import unnamed.kk0;
import unnamed.lj;
import unnamed.qk0;
import unnamed.rk0;
import unnamed.yi;

/**
 * Activity callbacks track which activity is in front. The lifecycle of lj.h() delivers ON_START,
 * through AppOpenManager_LifecycleAdapter, to onStart.
 */
public class AppOpenManager implements bj, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private final SdkController myApplication;
    private fl0 appOpenAd = null;
    private fl0.a loadCallback;
    private Activity currentActivity;
    /**
     * Static, so the flag is shared by every instance.
     */
    private static boolean isShowingAd = false;
    public int Counter = 1;

    /**
     * Constructor
     */
    public AppOpenManager(SdkController myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        lj.h().getLifecycle().a(this);
    }

    private kk0 getAdRequest() {
        return new kk0.a().c();
    }

    /**
     * Request an ad
     */
    public void fetchAd() {
        // Does nothing while an ad is held. Unlike the other loader, there is no age limit here.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new fl0.a() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(fl0 ad) {
                        Log.d(LOG_TAG, "Ad Loaded");
                        appOpenAd = ad;
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(rk0 loadAdError) {
                        // Handle the error.
                    }
                };

        kk0 request = getAdRequest();
        fl0.a(
                this.myApplication, new AppPrefrence(myApplication).getAM_BETA(), request,
                1, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @kj(yi.b.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Shows only when Strcheckad marks no other full-screen ad as open, so it does not cover
        // an interstitial.
        if (AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
            if (!isShowingAd && isAdAvailable()) {
                Counter = 1;
                Log.d(LOG_TAG, "Will show ad.");
                // Dismissal drops the used ad and immediately fetches the next one.
                qk0 fullScreenContentCallback = new qk0() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        appOpenAd = null;
                        isShowingAd = false;
                        fetchAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(fk0 adError) {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };
                appOpenAd.b(fullScreenContentCallback);
                appOpenAd.c(currentActivity);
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
        // Cleared when any activity is destroyed, even one that is not the current one.
        currentActivity = null;
    }
}
