// Stand-in for Google Mobile Ads' AdListener: banner and native ad events; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdImpression callback.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
