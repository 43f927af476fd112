/*
 * Static entry points of the second interstitial group. Each one forwards to a single Group built
 * with first set to false, so this group's ad, pending listener and load flag stay apart from the
 * first group's, while each group preloads for the other.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;

/**
 * The second of the two interstitial groups AllAdsKeyPlace alternates between: the same group as
 * AllInterstitialAdsPriorityGroupTwo, with its own ad and listener. Every show asks the first
 * group to load its next ad.
 */
public class AllInterstitialAdsPriority1GroupTwo {

    /**
     * first=false makes other() point back at AllInterstitialAdsPriorityGroupTwo.GROUP, so every
     * show here starts a load in that group.
     */
    static final AllInterstitialAdsPriorityGroupTwo.Group GROUP = new AllInterstitialAdsPriorityGroupTwo.Group(false);

    public static void LoadInterstitialAd(Context context, String FinishTags) {
        GROUP.LoadInterstitialAd(context);
    }

    public static void ShowAdsOnCreate(Context context) {
        GROUP.ShowAdsOnCreate(context);
    }

    public static void ShowAdsOnListener(Context context, onInterstitialAdsClose onInterstitialAdsClose) {
        // The tag "false" means the listener is never silenced.
        GROUP.ShowInterstitialAd(context, "false", onInterstitialAdsClose);
    }

    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        GROUP.ChangeActivityWithAds(SourceActivity, DestinationClass, FinisTag);
    }
}
