/*
 * Loads one full-screen Google Mobile Ads ad at a time, either an interstitial or an app-open ad,
 * and shows it when the app changes screen, goes back or starts a screen. All state is static and
 * shared. LoadInterstitialAd must run first: it sets the context, preference and flags, and sends
 * the request in the order given by the back-press priority, with one fallback to the other ad
 * type. ShowInterstitialAd then shows the interstitial, or the app-open ad if it is under four
 * hours old and no ad is marked open, or a ShowBackPressedAds ad when no request was made; it then
 * passes the next load to AllPriorityBetaAdsGroupTwo. The close and failure callbacks call the
 * stored onInterstitialAdsClose listener unless the finish tag is "Fail", and set
 * AllAdsKeyPlace.Strcheckad to "StrClosed".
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

/**
 * Every member is static, so all callers share one ad slot, one listener and one set of flags.
 */
public class AllPriorityBetaAds1GroupTwo {
    /**
     * Set by the app-open load callback and set back to null only on dismissal; loadTime1 records
     * when it arrived.
     */
    private static AppOpenAd openAd1 = null;
    private static FullScreenContentCallback fullScreenContentCallback1;
    /**
     * True between the app-open ad's onAdShowedFullScreenContent and its dismissal; while it is
     * set, ShowInterstitialAd skips the app-open show.
     */
    private static boolean isShowingAd1 = false;
    /**
     * True from a request until a load succeeds or the last fallback fails. While it is
     * true, ChangeActivityWithAds and ShowAdsOnBack act at once without an ad, and ShowAdsOnCreate
     * does nothing.
     */
    public static boolean FBCreateRequestFlag1 = false;
    /**
     * Set true when a request is sent, not when an ad arrives. LoadSDKInterstitialAd clears it,
     * and so does a show attempt in ShowInterstitialAd. LoadInterstitialAd sends nothing while it
     * is true.
     */
    public static boolean FBCreateLoadedFlag1 = false;
    /**
     * Finish tag of the current request or show; the value "Fail" makes the close callbacks skip
     * adsListener2.
     */
    private static String FinishTag1 = "";
    /**
     * ShowInterstitialAd and OurThemeAdforSDK replace this listener, so a later call redirects the
     * close of an earlier ad to the newer caller.
     */
    private static onInterstitialAdsClose adsListener2;
    /**
     * Context from the latest LoadInterstitialAd or ShowInterstitialAd call; the loaders use it,
     * and the show paths cast it to Activity.
     */
    private static Context mContext1;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback1;
    /**
     * Epoch milliseconds of the last app-open load, compared against the current time in
     * wasLoadTimeLessThanNHoursAgo.
     */
    private static long loadTime1 = 0L;
    /**
     * Loaded interstitial; ShowInterstitialAd prefers it over the app-open ad and sets it to null
     * once show is called.
     */
    private static InterstitialAd AMInterstitial1;


    /**
     * Must run right after AMInterstitial1 is assigned, since the callback attaches to the current
     * instance. On dismissal or show failure it releases the caller through adsListener2 unless
     * FinishTag1 is "Fail". Unlike the app-open callback, it does not set Strcheckad to "StrOpen"
     * when the ad is shown.
     */
    private static void AMCallBack() {
        AMInterstitial1.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {


                if (!(FinishTag1.equals("Fail"))) {
                    adsListener2.onAdsClose();
                }

                AllAdsKeyPlace.Strcheckad = "StrClosed";
                Log.e("TAG", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {


                super.onAdFailedToShowFullScreenContent(adError);
                Log.e("TAG", "onAdFailedToShowFullScreenContent.");
                if (!(FinishTag1.equals("Fail"))) {
                    adsListener2.onAdsClose();
                }
                AllAdsKeyPlace.Strcheckad = "StrClosed";
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.e("TAGsasassa", "The ad was shown.");
            }
        });
    }






    /**
     * Set only by LoadInterstitialAd; the load-failure callbacks read it to choose their fallback,
     * so a load must start there.
     */
    private static AppPrefrence appPrefrence1 = null;

    /**
     * Shows an ad, if one is ready, before opening DestinationClass. Only "true", "True" or "TRUE"
     * finish the current Activity; other spellings such as "tRUE" keep it open.
     */
    public static void ChangeActivityWithAds(Activity CurrentActivity, Class DestinationClass,String FinisTag) {


        // While a request is in flight there is nothing to show yet, so the else branch navigates
        // at once; otherwise navigation happens inside the close listener.
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(CurrentActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                    Intent intent =new Intent(CurrentActivity,DestinationClass);
                    CurrentActivity.startActivity(intent);
                    if (FinisTag.equals("true")||FinisTag.equals("True")||FinisTag.equals("TRUE")){
                        CurrentActivity.finish();
                    }

                }
            });

        } else {
            CurrentActivity.startActivity(new Intent(CurrentActivity, DestinationClass));

            if (FinisTag.equals("true")||FinisTag.equals("True")||FinisTag.equals("TRUE")){
                CurrentActivity.finish();
            }

        }


    }

    private static void InitSdk(Context MainContext) {

        // The test device IDs are applied before MobileAds.initialize so that later requests carry
        // them. The completion callback is empty, so loads do not wait for initialization to
        // finish.
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(AllAdsKeyPlace.TestDeviceID);
        MobileAds.setRequestConfiguration(builder.build());

        MobileAds.initialize(MainContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

      Activity activity= (Activity) MainContext;
      }








    /**
     * Acts only when the ads switch is "on". InitSdk runs on every such call, but a new request is
     * sent only while FBCreateLoadedFlag1 is false.
     */
    public static void LoadInterstitialAd(Context CurrentActivity1, String Finishtag1) {
        try {
            mContext1 = CurrentActivity1;
            appPrefrence1 = new AppPrefrence(CurrentActivity1);

            if (appPrefrence1.getAds_On_Off().equalsIgnoreCase("on")) {

                InitSdk(CurrentActivity1);
                if (!FBCreateLoadedFlag1) {

                    Log.e("Ads2","FB Req");
                    FinishTag1 = Finishtag1;
                    // Both flags are raised before the asynchronous load, so repeated calls do not
                    // send a second request. A successful load clears only FBCreateRequestFlag1.
                    FBCreateLoadedFlag1 = true;
                    FBCreateRequestFlag1 = true;
                    // Priority "inter" tries the interstitial unit first and "beta" the app-open
                    // unit first; each switches to the other type when its own ID is empty. For
                    // example, "inter" with an empty AM_INTERTITIAL goes straight to
                    // displayAdMobBetaAd. Any other priority loads nothing.
                    if (appPrefrence1.getBackPress_Priority()
                            .equalsIgnoreCase("inter")) {

                        if (appPrefrence1.getAM_INTERTITIAL().equals("")){
                            displayAdMobBetaAd();
                        }else {
                            displayAdMobInterAd();
                        }



                    } else if (appPrefrence1.getBackPress_Priority()
                            .equalsIgnoreCase("beta")) {
                        if (appPrefrence1.getAM_BETA().equals("")){
                            displayAdMobInterAd();
                        }else {
                            displayAdMobBetaAd();
                        }



                    } else {
                        LoadSDKInterstitialAd();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends a load attempt without an ad by lowering both flags. ShowInterstitialAd then takes the
     * ShowBackPressedAds path, and LoadInterstitialAd may request again.
     */
    private static void LoadSDKInterstitialAd() {
        try {

            FBCreateRequestFlag1 = false;
            FBCreateLoadedFlag1 = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Relies on adsListener2 having been set earlier, as ShowInterstitialAd does. Both callbacks
     * and the catch mark Strcheckad closed and notify the listener unless the tag is "Fail".
     */
    public static void OurThemeAd(Context CurrentActivity, String FinisTagss) {
        try {

            // While Strcheckad is not "StrClosed", ShowInterstitialAd will not show the app-open
            // ad and releases its caller at once.
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            ShowBackPressedAds showBackPressedAds = new ShowBackPressedAds(CurrentActivity, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!(FinisTagss.equals("Fail"))) {
                        adsListener2.onAdsClose();
                    }
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!(FinisTagss.equals("Fail"))) {
                        adsListener2.onAdsClose();
                    }
                }
            });
            showBackPressedAds.ShowBackInterstitialAd(CurrentActivity);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!(FinisTagss.equals("Fail"))) {
                adsListener2.onAdsClose();
            }
            e.printStackTrace();
        }

    }
    /**
     * Same as OurThemeAd, but it stores its own listener in adsListener2 first, so it works
     * without a preceding ShowInterstitialAd.
     */
    public static void OurThemeAdforSDK(Context CurrentActivity, String FinisTagss, onInterstitialAdsClose AdsClose) {
        try {
            adsListener2 = AdsClose;
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            ShowBackPressedAds showBackPressedAds = new ShowBackPressedAds(CurrentActivity, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!(FinisTagss.equals("Fail"))) {
                        adsListener2.onAdsClose();
                    }
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!(FinisTagss.equals("Fail"))) {
                        adsListener2.onAdsClose();
                    }
                }
            });
            showBackPressedAds.ShowBackInterstitialAd(CurrentActivity);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!(FinisTagss.equals("Fail"))) {
                adsListener2.onAdsClose();
            }
            e.printStackTrace();
        }

    }
    /**
     * CurrentActivity must be an Activity, since both branches cast it to finish it. The "false"
     * tag still lets the close listener run; only "Fail" suppresses it.
     */
    public static void ShowAdsOnBack(Context CurrentActivity) {

        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(CurrentActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    ((Activity) CurrentActivity).finish();
                }
            });

        } else {
            ((Activity) CurrentActivity).finish();
        }

    }


    /**
     * Shows an ad with no follow-up action; while a request is pending, the call does nothing.
     */
    public static void ShowAdsOnCreate(Context CurrentActivity) {

        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(CurrentActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }
            });

        }


    }

    /**
     * FBCreateLoadedFlag1 tells whether a request was made. The branches clear it and usually hand
     * the next load to AllPriorityBetaAdsGroupTwo.LoadInterstitialAd with the same tag.
     */
    public static void ShowInterstitialAd(Context CurrentActivity, String Finishtag, onInterstitialAdsClose AdsClose) {

        mContext1 = CurrentActivity;
        if (FBCreateLoadedFlag1) {
            try {
                adsListener2 = AdsClose;
                // A loaded interstitial wins. Its close reaches the caller through AMCallBack, and
                // the reference is dropped right after show so it is not shown twice.
                if (AMInterstitial1 != null) {
                    FinishTag1 = Finishtag;
                    AMInterstitial1.show((Activity) CurrentActivity);
                    AMInterstitial1 = null;
                    FBCreateLoadedFlag1 = false;
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);

                } else if (isShowingAd1 || !(isAdAvailable()) || !(AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed"))) {
                    // Reached when no interstitial is ready and the app-open ad is showing,
                    // missing or over four hours old, or when another ad is marked open. The
                    // caller is released at once without an ad.
                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = Finishtag;

                    if (!(FinishTag1.equals("Fail"))) {
                        adsListener2.onAdsClose();
                    }
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);

                } else {

                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = Finishtag;
                    if (isShowingAd1 || !isAdAvailable()) {
                        if (!FinishTag1.equals("Fail")) {
                            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                            adsListener2.onAdsClose();
                        }
                        return;
                    }

                    // The next load is requested before this ad appears, not from its dismiss
                    // callback.
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                    fullScreenContentCallback1 =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Set the ad reference to null so you don't show the ad a second time.

                                    openAd1 = null;
                                    // Cleared so that a later ShowInterstitialAd can show an
                                    // app-open ad again; Strcheckad returns to "StrClosed" below
                                    // for the same check.
                                    isShowingAd1 = false;

                                    if (!(FinishTag1.equals("Fail"))) {
                                        adsListener2.onAdsClose();
                                    }
                                    AllAdsKeyPlace.Strcheckad = "StrClosed";


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                    // A show failure releases the caller but leaves openAd1 and
                                    // isShowingAd1 unchanged.
                                    if (!(FinishTag1.equals("Fail"))) {
                                        adsListener2.onAdsClose();
                                    }
                                    AllAdsKeyPlace.Strcheckad = "StrClosed";

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Marks the ad open so that overlapping ShowInterstitialAd
                                    // calls release their callers immediately instead of showing
                                    // another ad.
                                    AllAdsKeyPlace.Strcheckad = "StrOpen";
                                    isShowingAd1 = true;

                                }
                            };


                    // The callback must be attached before show so that dismissal and failure are
                    // reported.
                    openAd1.setFullScreenContentCallback(fullScreenContentCallback1);
                    openAd1.show((Activity) mContext1);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No request was sent, or it failed, so the ShowBackPressedAds ad is shown instead. adsListener2
            // must be assigned before OurThemeAd because its callbacks read the static field.
            adsListener2 = AdsClose;
            FBCreateLoadedFlag1 = false;
            FinishTag1 = Finishtag;
            OurThemeAd(mContext1,Finishtag);
            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);


        }
    }


    /**
     * Loads a portrait app-open ad with the AM_BETA unit. On failure it falls back to the
     * interstitial only when priority is "beta"; with priority "inter", where the interstitial has
     * already failed, the chain ends in LoadSDKInterstitialAd.
     */
    private static void displayAdMobBetaAd() {
        try {
            loadCallback1 =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // loadTime1 stamps the arrival time for isAdAvailable.
                            // FBCreateLoadedFlag1 stays true, so ShowInterstitialAd takes the ad
                            // path.
                            openAd1 = ad;
                            loadTime1 = (new Date()).getTime();
                            FBCreateRequestFlag1 = false;

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                            if (appPrefrence1.getBackPress_Priority()
                                    .equalsIgnoreCase("beta")) {

                                displayAdMobInterAd();

                            } else {
                                LoadSDKInterstitialAd();
                            }
                        }
                    };


            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    mContext1, appPrefrence1.getAM_BETA(), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback1);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isAdAvailable() {
        // For example, for an ad loaded at time T: at T plus 3h59m the difference, 14,340,000 ms,
        // is below 4 × 3,600,000 = 14,400,000, so the ad is available; at exactly four hours it is
        // not.
        return openAd1 != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime1;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Loads with the AM_INTERTITIAL unit read from a fresh AppPrefrence on mContext1. On failure
     * it tries the app-open ad only when priority is "inter", so a "beta" run whose app-open load
     * already failed stops in LoadSDKInterstitialAd.
     */
    private static void displayAdMobInterAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            InterstitialAd.load(mContext1, new AppPrefrence(mContext1).getAM_INTERTITIAL(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // Stored before AMCallBack runs, because AMCallBack attaches the
                            // full-screen callback to this field.
                            AMInterstitial1 = interstitialAd;
                            FBCreateRequestFlag1 = false;
                            Log.e("Intertitial_2_four","onAdLoaded.");
                            AMCallBack();
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("Intertitial_2_four",
                                    "Error." + loadAdError.getCode() + "-" + loadAdError.toString());
                            if (appPrefrence1.getBackPress_Priority()
                                    .equalsIgnoreCase("inter")) {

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

}
