/*
 * The callback of ShowBackPressedAds: exactly one of its two methods runs for each show call.
 */
package com.sdk.ads.backPressed;

/**
 * Told when the back-press house ad closes, or at once when there is no house ad to show.
 */
public interface onBackAdsClose {
    void onAdsClose();

    void onNoDataFound();
}
