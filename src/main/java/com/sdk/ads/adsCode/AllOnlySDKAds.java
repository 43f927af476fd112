/*
 * Fills a caller's container with an ad view built by SdkAllAdsClass when the stored ads switch
 * reads "on" in any letter case, and otherwise with a placeholder layout or nothing.
 * OnlySdkNative, OnlySdkNativeBanner and OnlySdkProductNativeAds add a placeholder first, then
 * swap it for the ad inside a try that prints and swallows exceptions. The sdk* methods always
 * clear the container and add either the ad or a placeholder from noAdsLayout or
 * noBannerAdsLayout, without catching anything. Overloads that take a second view hide it with
 * GONE before filling. SdkDialogAds instead wires a click handler, gated by isNetworkConnected and
 * preference checks.
 */
package com.sdk.ads.adsCode;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.ads.R;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.SingleClickListener;
import com.sdk.ads.databinding.SdkDefaultAdsContainer1Binding;
import com.sdk.ads.databinding.SdkDefaultAdsContainerBinding;
import com.sdk.ads.sdkData.AppPrefrence;

import androidx.databinding.DataBindingUtil;

public class AllOnlySDKAds {

    /**
     * There is no placeholder and no try here: when the switch is not "on", the container keeps
     * whatever it already held.
     */
    public static void OnlySdkBanner(Context CurrentActivity, ViewGroup bannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                bannerContainer.removeAllViews();
                bannerContainer.addView(new SdkAllAdsClass().BannerAddView(CurrentActivity));
        }
    }



    public static void OnlySdkNative(Context CurrentActivity, ViewGroup nativeContainer, int layoutNo) {
        try{
            // The placeholder is inflated with nativeContainer as parent but not attached, so it
            // takes the container's layout params. It stays shown if the switch is off or if
            // reading the preference throws. The ad branch clears the container before
            // SdkAllAdsClass builds the view, so a throw there leaves the container empty.
            SdkDefaultAdsContainerBinding placeholder = DataBindingUtil.inflate(LayoutInflater.from(CurrentActivity), R.layout.sdk_default_ads_container, nativeContainer, false);
            nativeContainer.removeAllViews();
            nativeContainer.addView(placeholder.getRoot());
            AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(new SdkAllAdsClass().NativeAdd(CurrentActivity,layoutNo));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }




    public static void OnlySdkNativeBanner(Context CurrentActivity, ViewGroup nativeContainer) {
        try{
            // Same order as OnlySdkNative, but with the banner-sized sdk_default_ads_container1
            // placeholder and NativeAddBanner, which takes no layout number.
            SdkDefaultAdsContainer1Binding placeholder = DataBindingUtil.inflate(LayoutInflater.from(CurrentActivity), R.layout.sdk_default_ads_container1, nativeContainer, false);
            nativeContainer.removeAllViews();
            nativeContainer.addView(placeholder.getRoot());
            AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                nativeContainer.removeAllViews();
                nativeContainer.addView(new SdkAllAdsClass().NativeAddBanner(CurrentActivity));

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Same placeholder-then-swap order as OnlySdkNative, ending in ProductNativeAdsView.
     */
    public static void OnlySdkProductNativeAds(Context CurrentActivity, ViewGroup nativeContainer) {
        try{
            SdkDefaultAdsContainerBinding placeholder = DataBindingUtil.inflate(LayoutInflater.from(CurrentActivity), R.layout.sdk_default_ads_container, nativeContainer, false);
            nativeContainer.removeAllViews();
            nativeContainer.addView(placeholder.getRoot());
            AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                nativeContainer.removeAllViews();
                nativeContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(CurrentActivity));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void SdkDialogAds(Context CurrentActivity, ViewGroup bannerContainer, int GiftShowOnOff, Class MoveMore) {
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        // All three conditions are read once, at setup: a connected network, the blocked-country
        // value containing the user's country, and the gift-box switch "on". Otherwise the view is
        // made INVISIBLE, which keeps its layout space, and no click handler is set.
        if (isNetworkConnected(CurrentActivity)&& appPrefrence.getBlockCountry().contains(appPrefrence.getUSerCountry()) && appPrefrence.getGiftbox_Show().equalsIgnoreCase("on")) {
            bannerContainer.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    // The ads switch is read again at click time, so a change after setup takes
                    // effect. "on" opens the dialog ad with GiftShowOnOff; any other value starts
                    // MoveMore as a plain Activity.
                    if (new AppPrefrence(CurrentActivity).getAds_On_Off().equalsIgnoreCase("on")) {

                                new SdkAllAdsClass().DialogAddView(CurrentActivity,GiftShowOnOff);
                    }else {
                        CurrentActivity.startActivity(new Intent(CurrentActivity, MoveMore));
                    }
                }
            });
        } else {
            bannerContainer.setVisibility(View.INVISIBLE);
        }
    }

    public static boolean isNetworkConnected(Context CurrentActivity) {
        ConnectivityManager cm = (ConnectivityManager) CurrentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means no network, so the && short-circuits to false before
        // isConnected is called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static View noAdsLayout(Context CurrentActivity) {
        // A null parent gives the view no layout params from a container; callers here add it with
        // addView, which supplies the container's defaults.
        SdkDefaultAdsContainerBinding placeholder = DataBindingUtil.inflate(LayoutInflater.from(CurrentActivity), R.layout.sdk_default_ads_container, null, false);
        return placeholder.getRoot();
    }

    /**
     * Banner-sized counterpart of noAdsLayout, used by the sdkNativeBanner overloads.
     */
    public static View noBannerAdsLayout(Context CurrentActivity) {
        SdkDefaultAdsContainer1Binding placeholder = DataBindingUtil.inflate(LayoutInflater.from(CurrentActivity), R.layout.sdk_default_ads_container1, null, false);
        return placeholder.getRoot();
    }

    /**
     * Unlike the Only* methods, nothing is caught, so an exception from the preference or from
     * SdkAllAdsClass reaches the caller.
     */
    public static void sdkNative(Context CurrentActivity, ViewGroup nativeContainer) {
        View view;
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            nativeContainer.removeAllViews();
            view = new SdkAllAdsClass().NativeAdd(CurrentActivity);
        }else {
            nativeContainer.removeAllViews();
            view= noAdsLayout(CurrentActivity);
        }
        nativeContainer.addView(view);
    }
    /**
     * Passes layoutNo through to NativeAdd and clears the container once up front instead of in
     * each branch, with the same result.
     */
    public static void sdkNative(Context CurrentActivity, ViewGroup nativeContainer,int layoutNo) {
        View view;
        nativeContainer.removeAllViews();
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            view = new SdkAllAdsClass().NativeAdd(CurrentActivity,layoutNo);
        }else {
            view= noAdsLayout(CurrentActivity);
        }
        nativeContainer.addView(view);
    }

    public static void sdkNative(Context CurrentActivity, ViewGroup nativeContainer, ViewGroup bannerContainer) {
        // bannerContainer is hidden with GONE, freeing its space, even when the switch is off and
        // only a placeholder is shown.
        bannerContainer.setVisibility(View.GONE);
        View view;
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            nativeContainer.removeAllViews();
            view = new SdkAllAdsClass().NativeAdd(CurrentActivity);
        }else {
            nativeContainer.removeAllViews();
            view= noAdsLayout(CurrentActivity);

        }
        nativeContainer.addView(view);
    }

    /**
     * Same body as the ViewGroup overload; the ImageView parameter type only changes which kind of
     * view gets hidden.
     */
    public static void sdkNative(Context CurrentActivity, ViewGroup nativeContainer, ImageView bannerContainer) {
        bannerContainer.setVisibility(View.GONE);
        View view;
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            nativeContainer.removeAllViews();
            view = new SdkAllAdsClass().NativeAdd(CurrentActivity);
        }else {
            nativeContainer.removeAllViews();
            view= noAdsLayout(CurrentActivity);
        }
        nativeContainer.addView(view);
    }


    /**
     * Banner variant: NativeAddBanner when the switch is on, otherwise the
     * sdk_default_ads_container1 placeholder.
     */
    public static void sdkNativeBanner(Context CurrentActivity, ViewGroup nativeContainer) {
        View view;
        nativeContainer.removeAllViews();
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            view = new SdkAllAdsClass().NativeAddBanner(CurrentActivity);
        }else {
            view= noBannerAdsLayout(CurrentActivity);
        }
        nativeContainer.addView(view);
    }

    /**
     * Hides bannerContainer first, then fills nativeContainer the same way as the two-argument
     * sdkNativeBanner.
     */
    public static void sdkNativeBanner(Context CurrentActivity, ViewGroup nativeContainer, ViewGroup bannerContainer) {
        bannerContainer.setVisibility(View.GONE);
        View view;
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            nativeContainer.removeAllViews();
            view = new SdkAllAdsClass().NativeAddBanner(CurrentActivity);
        }else {
            nativeContainer.removeAllViews();
            view= noBannerAdsLayout(CurrentActivity);
        }
        nativeContainer.addView(view);
    }

    public static void sdkNativeBanner(Context CurrentActivity, ViewGroup nativeContainer, ImageView bannerContainer) {
        bannerContainer.setVisibility(View.GONE);
        View view;
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            nativeContainer.removeAllViews();
            view = new SdkAllAdsClass().NativeAddBanner(CurrentActivity);
        }else {
            nativeContainer.removeAllViews();
            view= noBannerAdsLayout(CurrentActivity);
        }
        nativeContainer.addView(view);
    }

    /**
     * Handled like the other containers: it is cleared, then given either the product view or the
     * default placeholder.
     */
    public static void sdkProductNativeAds(Context CurrentActivity, ViewGroup sdkRootContainer) {

        sdkRootContainer.removeAllViews();
        AppPrefrence appPrefrence = new AppPrefrence(CurrentActivity);
        View view;
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            view = new SdkAllAdsClass().ProductNativeAdsView(CurrentActivity);
        }else {
            view= noAdsLayout(CurrentActivity);
        }
        sdkRootContainer.addView(view);
    }
}
