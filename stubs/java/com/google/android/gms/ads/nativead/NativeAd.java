// Stand-in for Google Mobile Ads' NativeAd: not served here; every native load reports no fill, so no instance is ever made.
package com.google.android.gms.ads.nativead;

/**
 * There are no asset getters such as getHeadline.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
