/*
 * Stores the latest server ads config in a static field that SdkAllAdsClass reads on every
 * request.
 */
package com.sdk.ads;

import android.app.Activity;

import com.sdk.ads.sdkmodels.AdsNew;

/**
 * Keeps the house ads of the server config for SdkAllAdsClass and SdkCommonPlace. A later config
 * replaces the earlier one.
 */
public class SDKInitForServerData {

    public static AdsNew adsNew;

    public SDKInitForServerData(Activity activity, AdsNew adsNew, String packageName) {
        SDKInitForServerData.adsNew = adsNew;
    }
}
