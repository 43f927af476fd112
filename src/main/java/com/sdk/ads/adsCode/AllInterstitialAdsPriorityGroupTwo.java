/*
 * Runs the first of two Group instances, each of which holds one Google interstitial and shows it
 * through static entry points. A show stores the listener and tag on the Group, shows whatever is
 * ready, and then starts a load on the other Group, so the next show there has an ad waiting. The
 * FullScreenContentCallback set in AMCallBack later reads the stored listener and tag rather than
 * the show's parameters. Both groups write AllAdsKeyPlace.Strcheckad and FrontshowadsCounter.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * The first of the two interstitial groups AllAdsKeyPlace alternates between. A loaded Google
 * interstitial (the AM_INTERTITIAL unit) is shown first; without one, the house interstitial from
 * the server's ads data when SDK_Show is "on"; the listener runs when the ad closes, or at once
 * when none is shown. A FinishTag of "Fail" silences the listener. Every show asks the other group
 * to load its next ad. All state is static and shared by every caller; the second group,
 * AllInterstitialAdsPriority1GroupTwo, runs the same Group with its own state.
 */
public class AllInterstitialAdsPriorityGroupTwo {

    static final Group GROUP = new Group(true);

    /**
     * True only while this group holds a loaded ad that has not yet been shown. The reference is
     * cleared when that ad is dismissed or fails to show.
     */
    public static boolean isAdsLoad() {
        return GROUP.AMInterstitial != null;
    }

    public static void LoadInterstitialAd(Context context, String FinishTags) {
        GROUP.LoadInterstitialAd(context);
    }

    public static void ShowAdsOnCreate(Context context) {
        GROUP.ShowAdsOnCreate(context);
    }

    /**
     * The tag "false" means this listener always runs.
     */
    public static void ShowAdsOnListener(Context context, onInterstitialAdsClose onInterstitialAdsClose) {
        GROUP.ShowInterstitialAd(context, "false", onInterstitialAdsClose);
    }

    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        GROUP.ChangeActivityWithAds(SourceActivity, DestinationClass, FinisTag);
    }

    /**
     * One group's ad and pending listener.
     */
    static class Group {
        /**
         * Set while a load request is on its way, so a second request waits for its answer.
         */
        boolean FBCreateLoadedFlag = false;
        /**
         * Non-null from onAdLoaded until the ad is dismissed or fails to show. While it is
         * non-null, no new load is requested.
         */
        InterstitialAd AMInterstitial;
        /**
         * Tag of the latest show, read by the full-screen callback when the ad ends. A later show
         * overwrites it together with adsListener.
         */
        String FinishTag = "";
        onInterstitialAdsClose adsListener;
        /**
         * Chooses which static GROUP other() returns and which log tag load failures use.
         */
        final boolean first;

        Group(boolean first) {
            this.first = first;
        }

        /**
         * The two groups point at each other, so a show in one always asks the other to load.
         */
        Group other() {
            return first ? AllInterstitialAdsPriority1GroupTwo.GROUP : AllInterstitialAdsPriorityGroupTwo.GROUP;
        }

        /**
         * Runs once AMInterstitial is assigned. Dismissal and failure to show both drop the used
         * ad, reset Strcheckad and run the pending listener.
         */
        void AMCallBack() {
            // Set once per loaded ad, because each InterstitialAd carries its own callback.
            AMInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the used ad lets the next LoadInterstitialAd call request a fresh
                    // one, since an interstitial is shown only once.
                    AMInterstitial = null;
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinishTag.equals("Fail")) {
                        // The listener is read at dismissal time, so it is the one stored by the
                        // show that presented this ad.
                        adsListener.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AMInterstitial = null;
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinishTag.equals("Fail")) {
                        adsListener.onAdsClose();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Strcheckad stays "StrOpen" from here until dismissal or failure.
                    // FrontshowadsCounter counts each Google ad that actually appeared.
                    AllAdsKeyPlace.Strcheckad = "StrOpen";
                    AllAdsKeyPlace.FrontshowadsCounter++;
                }
            });
        }

        /**
         * Requests one Google interstitial, unless ads are off, the unit id is empty, an ad is
         * held or a request is on its way.
         */
        void LoadInterstitialAd(Context context) {
            try {
                AppPrefrence appPrefrence = new AppPrefrence(context);
                // Ads_On_Off is compared ignoring case, so "ON" also counts as on. An empty unit
                // id means no Google interstitial is configured.
                if (!appPrefrence.getAds_On_Off().equalsIgnoreCase("on") || appPrefrence.getAM_INTERTITIAL().equals("")) {
                    return;
                }
                // Example: a second call while the first request is pending finds
                // FBCreateLoadedFlag true and returns. At most one request per group is in flight.
                if (!FBCreateLoadedFlag && AMInterstitial == null) {
                    // Set before the request is made, because the answer arrives later through the
                    // callback.
                    FBCreateLoadedFlag = true;
                    InterstitialAd.load(context, appPrefrence.getAM_INTERTITIAL(), new AdRequest.Builder().build(),
                            new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    super.onAdLoaded(interstitialAd);
                                    AMInterstitial = interstitialAd;
                                    // Cleared on both answers, so after a failed load the next
                                    // call can try again.
                                    FBCreateLoadedFlag = false;
                                    // The callback is attached only after the field is set,
                                    // because AMCallBack reads AMInterstitial.
                                    AMCallBack();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    Log.e(first ? "Interstitial_one" : "Interstitial_two", "Error." + loadAdError.getCode() + "-" + loadAdError.getMessage());
                                    FBCreateLoadedFlag = false;
                                }
                            });
                }
            } catch (Exception e) {
                // Any exception, such as one from reading preferences, is printed and the load is
                // skipped.
                e.printStackTrace();
            }
        }

        void ShowInterstitialAd(Context context, String FinishTags, onInterstitialAdsClose onInterstitialAdsClose) {
            // Stored before anything is shown, because the Google callback later reads these
            // fields, not the parameters.
            adsListener = onInterstitialAdsClose;
            FinishTag = FinishTags;
            if (AMInterstitial != null) {
                // The cast requires context to be an Activity whenever a Google ad is ready.
                AMInterstitial.show((Activity) context);
            } else if (new AppPrefrence(context).getSDK_Show().equalsIgnoreCase("on")) {
                // No Google ad is ready, so the house interstitial stands in; it counts as a shown
                // ad for the front counter, like a Google one.
                boolean shown = new SdkAllAdsClass().ShowInterstitialAds(context, new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                        // The house ad needs its own wrapper because it does not go through
                        // AMCallBack. Here FinishTags is the parameter, not the stored field.
                        if (!FinishTags.equals("Fail")) {
                            onInterstitialAdsClose.onAdsClose();
                        }
                    }
                });
                if (shown) {
                    AllAdsKeyPlace.FrontshowadsCounter++;
                }
            } else if (!FinishTags.equals("Fail")) {
                // Neither ad can be shown, so the caller goes on at once unless the tag is "Fail".
                onInterstitialAdsClose.onAdsClose();
            }
            // Runs after every branch, even when this group showed nothing.
            other().LoadInterstitialAd(context);
        }

        /**
         * The listener is empty: the screen stays where it is.
         */
        void ShowAdsOnCreate(Context context) {
            // The tag "false" lets the empty listener run; nothing follows the ad.
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }

        /**
         * Starts DestinationClass after the ad closes. The source is finished only for "true",
         * "True" or "TRUE".
         */
        void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    // The destination starts only after the ad closes, or at once when no ad was
                    // shown.
                    SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        }
    }
}
