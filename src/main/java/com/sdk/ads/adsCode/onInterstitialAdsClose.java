/*
 * A single-method callback interface, so callers may pass a lambda.
 */
package com.sdk.ads.adsCode;

/**
 * Told when an interstitial closes, or at once when none is shown, so the caller can go on.
 */
public interface onInterstitialAdsClose {
    void onAdsClose();
}
