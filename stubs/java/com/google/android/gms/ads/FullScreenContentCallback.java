// Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad events (never fired here, no ad ever loads).
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
