/*
 * Loads and shows full-screen Google Mobile Ads, either an interstitial or an app open ad, and
 * falls back to an in-house back-press ad. All state is static and shared between calls.
 * LoadInterstitialAd reads preferences, initializes the SDK only when ads are switched on, sets
 * both flags and requests the preferred unit; a failed load falls over to the other unit once,
 * then clears the flags. ShowInterstitialAd, called directly or through ChangeActivityWithAds,
 * ShowAdsOnBack and ShowAdsOnCreate, prefers a loaded interstitial, then a fresh app open ad, and
 * otherwise calls the listener at once or shows the house ad. Each show path also starts a load
 * through AllPriorityBetaAds1GroupTwo.LoadInterstitialAd.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sdk.ads.backPressed.ShowBackPressedAds;
import com.sdk.ads.backPressed.onBackAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Date;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class AllPriorityBetaAdsGroupTwo {

    /**
     * Set true when a load starts and cleared when either Google ad loads or when
     * LoadSDKInterstitialAd runs. While it is true, ChangeActivityWithAds, ShowAdsOnBack and
     * ShowAdsOnCreate skip ShowInterstitialAd and act at once.
     */
    public static boolean FBCreateRequestFlag = false;
    /**
     * FBCreateLoadedFlag is set when a load is requested, not when it completes. It blocks a
     * second request and tells ShowInterstitialAd whether to try the loaded ads. Every show
     * attempt clears it, and so does a failed load.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * True from the moment the app open ad appears until it is dismissed. A failed show leaves it
     * as it was.
     */
    private static boolean isShowingAd = false;
    static private Context mContext;
    /**
     * The tag of the latest load or show call. "Fail" stops every callback here from calling the
     * listener. Callbacks read it when they fire, so a later call's tag applies to an ad already
     * on screen.
     */
    private static String FinishTag = "";
    private static AppPrefrence appPrefrence;
    /**
     * Assigned by a successful interstitial load and set to null right after show(), so each
     * loaded interstitial is shown at most once.
     */
    private static InterstitialAd AMInterstitial;
    /**
     * App open ad from the beta unit. It is cleared only when dismissed, and together with
     * loadTime it decides isAdAvailable.
     */
    private static AppOpenAd openAd = null;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static FullScreenContentCallback fullScreenContentCallback;
    /**
     * Epoch milliseconds when openAd loaded; zero until the first load succeeds.
     */
    private static long loadTime = 0;
    /**
     * Listener of the most recent show call. Ad callbacks read this field at close time, so a
     * newer show call replaces the listener that an earlier ad will notify.
     */
    private static onInterstitialAdsClose adsListener1;

    /**
     * Must run after AMInterstitial is assigned, because it dereferences that field; onAdLoaded
     * keeps this order. Dismissal and failure to show behave the same way: both notify the
     * listener unless FinishTag is "Fail", and both mark Strcheckad as "StrClosed".
     */
    private static void AMCallBack() {
        AMInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
                AllAdsKeyPlace.Strcheckad = "StrClosed";
                Log.e("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "onAdFailedToShowFullScreenContent.");
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
                AllAdsKeyPlace.Strcheckad = "StrClosed";
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.e("TAG", "The ad was shown.");
                // Only a shown interstitial increments this counter; app open ads shown by this
                // class do not.
                AllAdsKeyPlace.FrontshowadsCounter++;
            }
        });
    }

    /**
     * Starts DestinationClass from SourceActivity after the ad closes, or at once while a load is
     * still in flight. FinisTag goes to ShowInterstitialAd as the finish tag. With "Fail" the
     * close listener is skipped, so no activity is started on that path, but the in-flight path
     * still navigates.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    // Only these three exact casings finish the source; for example "tRue" leaves
                    // it open.
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Applies the test device IDs to the global request configuration and then initializes. The
     * completion callback is empty, and the loads that follow do not wait for it.
     */
    private static void InitSdk(Context context) {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(AllAdsKeyPlace.TestDeviceID);
        MobileAds.setRequestConfiguration(builder.build());
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final Activity activity = (Activity) context;
    }

    /**
     * Stores the context and preferences in statics that the load callbacks read later. It returns
     * without loading unless the ads setting equals "on", ignoring case. A new request starts only
     * while FBCreateLoadedFlag is false, so repeated calls before a show are ignored. Any
     * exception is printed and swallowed.
     */
    public static void LoadInterstitialAd(final Context mContext, final String FinishTags) {
        try {
            AllPriorityBetaAdsGroupTwo.mContext = mContext;
            appPrefrence = new AppPrefrence(mContext);
            // InitSdk runs on every call with ads switched on, even when a load is already
            // pending.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                InitSdk(mContext);
            } else {
                return;
            }
            if (!FBCreateLoadedFlag) {
                Log.e("Ads2", "FB Req");
                // FinishTag changes here only when a new load actually starts.
                FinishTag = FinishTags;
                FBCreateLoadedFlag = true;
                FBCreateRequestFlag = true;
                // "inter" tries the interstitial unit first and "beta" tries the beta unit first.
                // An empty id for the preferred unit switches to the other. Any other value
                // requests nothing and clears both flags again.
                if (appPrefrence.getBackPress_Priority().equalsIgnoreCase("inter")) {
                    if (appPrefrence.getAM_INTERTITIAL().equals("")) {
                        displayAdMobBetaAd();
                    } else {
                        displayAdMobInterAd();
                    }
                } else if (appPrefrence.getBackPress_Priority().equalsIgnoreCase("beta")) {
                    if (appPrefrence.getAM_BETA().equals("")) {
                        displayAdMobInterAd();
                    } else {
                        displayAdMobBetaAd();
                    }
                } else {
                    LoadSDKInterstitialAd();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the last Google unit failed, or when none is asked for: clears both flags, so the next
     * show uses the house ad.
     */
    private static void LoadSDKInterstitialAd() {
        try {
            FBCreateRequestFlag = false;
            FBCreateLoadedFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the house ad through ShowBackPressedAds and reports to adsListener1. While the ad is
     * up, Strcheckad is "StrOpen". On close, on no data or on an exception it returns to
     * "StrClosed", and in all three cases the listener runs unless FinisTags is "Fail".
     */
    public static void OurThemeAd(final Context context, final String FinisTags) {
        try {
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            ShowBackPressedAds showBackPressedAds = new ShowBackPressedAds(context, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }
            });
            showBackPressedAds.ShowBackInterstitialAd(context);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!FinisTags.equals("Fail")) {
                adsListener1.onAdsClose();
            }
            e.printStackTrace();
        }
    }

    /**
     * Same as OurThemeAd, but it first stores the given listener in adsListener1, so it works
     * without a prior ShowInterstitialAd call. It changes no flags and starts no load.
     */
    public static void OurThemeAdforSDk(final Context context, final String FinisTags, onInterstitialAdsClose onInterstitialAdsClose) {
        try {
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            adsListener1 = onInterstitialAdsClose;
            ShowBackPressedAds showBackPressedAds = new ShowBackPressedAds(context, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }
            });
            showBackPressedAds.ShowBackInterstitialAd(context);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!FinisTags.equals("Fail")) {
                adsListener1.onAdsClose();
            }
            e.printStackTrace();
        }
    }

    /**
     * The context is cast to Activity, so it must be one. The tag "false" never matches "Fail", so
     * the activity is finished once the ad closes, or right away while a load is in flight.
     */
    public static void ShowAdsOnBack(final Context SourceActivity) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    ((Activity) SourceActivity).finish();
                }
            });
        } else {
            ((Activity) SourceActivity).finish();
        }
    }

    /**
     * While a load is in flight this does nothing at all, not even start a load. Otherwise it
     * shows an ad with an empty listener.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    /**
     * Worked cases: with a loaded interstitial, it is shown, dropped, the flag is cleared and a
     * new load starts. If FBCreateLoadedFlag is true but the load has not finished, AMInterstitial
     * and openAd are both null, so the listener is called at once and the flag is cleared.
     */
    public static void ShowInterstitialAd(final Context mContext, final String FinishTags, onInterstitialAdsClose onInterstitialAdsClose) {
        AllPriorityBetaAdsGroupTwo.mContext = mContext;
        adsListener1 = onInterstitialAdsClose;
        if (FBCreateLoadedFlag) {
            try {
                adsListener1 = onInterstitialAdsClose;
                // The shown interstitial is dropped, so a later show takes the next ad that
                // loads, interstitial or open ad.
                if (AMInterstitial != null) {
                    FinishTag = FinishTags;
                    // The cast requires an Activity context.
                    AMInterstitial.show((Activity) mContext);
                    AMInterstitial = null;
                    FBCreateLoadedFlag = false;
                    // The reload goes through AllPriorityBetaAds1GroupTwo, not this class's
                    // LoadInterstitialAd.
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                    return;
                }
                // The open ad is skipped when one is already showing, none is loaded or it is four
                // hours old or more, or when Strcheckad holds anything other than "StrClosed" in
                // any case. The caller then continues at once.
                if (isShowingAd || !isAdAvailable() || !AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    FBCreateLoadedFlag = false;
                    FinishTag = FinishTags;
                    if (!FinishTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                    return;
                }
                FBCreateLoadedFlag = false;
                FinishTag = FinishTags;
                if (!isShowingAd && isAdAvailable()) {
                    // The next load is requested before the open ad is shown.
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                    // Dismissal clears openAd, so isAdAvailable stays false until the next beta
                    // load. A failed show keeps openAd and leaves isShowingAd unchanged. Showing
                    // sets Strcheckad to "StrOpen", which stops AppOpenManager.showAdIfAvailable
                    // while this ad is up.
                    fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    openAd = null;
                                    isShowingAd = false;
                                    if (!FinishTag.equals("Fail")) {
                                        adsListener1.onAdsClose();
                                    }
                                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    if (!FinishTag.equals("Fail")) {
                                        adsListener1.onAdsClose();
                                    }
                                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    AllAdsKeyPlace.Strcheckad = "StrOpen";
                                    isShowingAd = true;
                                }
                            };
                    openAd.setFullScreenContentCallback(fullScreenContentCallback);
                    openAd.show((Activity) mContext);
                    return;
                }
                if (FinishTag.equals("Fail")) {
                    return;
                }
                AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                adsListener1.onAdsClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No load was requested since the last show, or it failed, so the fallback ad is used. The
            // listener is stored first because OurThemeAd reads adsListener1.
            adsListener1 = onInterstitialAdsClose;
            FBCreateLoadedFlag = false;
            FinishTag = FinishTags;
            OurThemeAd(mContext, FinishTags);
            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
        }
    }

    /**
     * Requests a portrait app open ad on the beta unit, using the mContext and appPrefrence set by
     * LoadInterstitialAd. Success stores the ad and its time and clears only the request flag, so
     * the next show still tries it. Example: with priority "inter", a failed interstitial calls
     * this method; if this also fails, the priority is not "beta", so both flags are cleared and
     * the next show uses the house ad.
     */
    private static void displayAdMobBetaAd() {
        try {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(final AppOpenAd ad) {
                            openAd = ad;
                            loadTime = (new Date()).getTime();
                            FBCreateRequestFlag = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                            // Only the first-choice unit falls over to the other one, so the two
                            // units never keep retrying each other.
                            if (appPrefrence.getBackPress_Priority().equalsIgnoreCase("beta")) {
                                displayAdMobInterAd();
                            } else {
                                LoadSDKInterstitialAd();
                            }
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    mContext,
                    appPrefrence.getAM_BETA(),
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the interstitial unit id from a fresh AppPrefrence on mContext. On load it stores the
     * ad, clears the request flag and attaches callbacks through AMCallBack. Failure mirrors the
     * beta path, falling over only when "Inter" was first choice.
     */
    private static void displayAdMobInterAd() {
        AdRequest request = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(
                    mContext,
                    new AppPrefrence(mContext).getAM_INTERTITIAL(),
                    request,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            AMInterstitial = interstitialAd;
                            FBCreateRequestFlag = false;
                            Log.e("Intertitial_four", "onAdLoaded.");
                            AMCallBack();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("Intertitial_four", "Error." + loadAdError.getCode() + "-" + loadAdError.toString());
                            if (appPrefrence.getBackPress_Priority().equalsIgnoreCase("Inter")) {
                                displayAdMobBetaAd();
                            } else {
                                LoadSDKInterstitialAd();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a load at time T stays available until T plus 14,399,999 ms; at exactly four hours
     * (14,400,000 ms) it is no longer available.
     */
    public static boolean isAdAvailable() {
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // The comparison is strict less-than, measured from the stored loadTime.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
}
