/*
 * Builds house ads from the config stored in SDKInitForServerData. Each method picks the next ad
 * of its kind by a static turn counter, builds its view or dialog with AllNewAdsDesign or
 * SdkDialogAdsDesign, and returns an empty View when there is none. Interstitials also set the
 * shared AllAdsKeyPlace.Strcheckad flag while open, and call back once when closed or when they
 * cannot show. The counters are never reset, so the rotation continues across screens and across
 * instances.
 */
package com.sdk.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.ads.AllNewAdsDesign;
import com.sdk.ads.ads.SdkDialogAdsDesign;
import com.sdk.ads.ads.adapters.Product5ListAdapter;
import com.sdk.ads.ads.adapters.ProductListAdapter;
import com.sdk.ads.ads.adapters.ProductListSliderAdapter;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.onInterstitialAdsClose;
import com.sdk.ads.interstitialAds.InterstitialAdsWithRedirectAds;
import com.sdk.ads.interstitialAds.NewSDKFullScreenAds;
import com.sdk.ads.sdkmodels.AdsNew;
import com.sdk.ads.sdkmodels.BannerAd;
import com.sdk.ads.sdkmodels.DialogueAd;
import com.sdk.ads.sdkmodels.InterstitialAd;
import com.sdk.ads.sdkmodels.NativeAd;
import com.sdk.ads.sdkmodels.NativeBannerAd;
import com.sdk.ads.sdkmodels.ProductAdapterAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The house ads: each place takes the next ad of its kind from the server's ads data, in turn, and
 * builds it with the ad designs. A place with no ad of its kind gets an empty view.
 */
public class SdkAllAdsClass {

    /**
     * One turn counter per kind of ad, shared by every place, so consecutive places show different
     * ads.
     */
    private static int bannerCounter, nativeCounter, nativeBannerCounter, productCounter, dialogCounter, interstitialCounter;

    private static AdsNew adsNew() {
        // Falls back to a new AdsNew instead of null, so a place asked before any config is stored
        // goes through the same pick path.
        return SDKInitForServerData.adsNew != null ? SDKInitForServerData.adsNew : new AdsNew();
    }

    private static <T> T pick(List<T> ads, int counter) {
        // Wraps the counter around the list, e.g. counter 5 with 3 ads picks index 2. The
        // post-increment at the call sites passes the old value, so the first call uses index 0.
        return ads.isEmpty() ? null : ads.get(counter % ads.size());
    }

    public View BannerAddView(Context context) {
        // The counter advances even when there is no banner ad, so it counts requests rather than
        // ads shown.
        BannerAd ad = pick(adsNew().getBannerAds(), bannerCounter++);
        return ad == null ? new View(context) : new AllNewAdsDesign().BannerAdsDesigns(context, ad);
    }

    public View NativeAdd(Context context) {
        NativeAd ad = pick(adsNew().getNativeAds(), nativeCounter++);
        if (ad == null) {
            return new View(context);
        }
        // The content type decides the design; the comparison ignores case, so "lottie" and
        // "LOTTIE" also take the Lottie design.
        if (ad.getAdContentType().equalsIgnoreCase("Lottie")) {
            return new AllNewAdsDesign().NativeAdsDesignsLottie(context, ad);
        }
        return new AllNewAdsDesign().NativeAdsDesigns(context, ad);
    }

    /**
     * The same, with placeHolder (a drawable) shown while the ad's pictures load.
     */
    public View NativeAdd(Context context, int placeHolder) {
        NativeAd ad = pick(adsNew().getNativeAds(), nativeCounter++);
        if (ad == null) {
            return new View(context);
        }
        if (ad.getAdContentType().equalsIgnoreCase("Lottie")) {
            return new AllNewAdsDesign().NativeAdsDesignsLottie(context, ad);
        }
        return new AllNewAdsDesign().NativeAdsDesigns(context, placeHolder, ad);
    }

    public View NativeAddBanner(Context context) {
        NativeBannerAd ad = pick(adsNew().getNativeBannerAds(), nativeBannerCounter++);
        return ad == null ? new View(context) : new AllNewAdsDesign().NativeBannerAdsDesigns(context, ad);
    }

    /**
     * All product ads in one list, in the next of the three product designs: a row, a grid of up
     * to five columns, or a slider that stops at each product.
     */
    public View ProductNativeAdsView(Context context) {
        // A copy, so the adapters hold their own list and later changes to the config's list do
        // not reach a view already built.
        ArrayList<ProductAdapterAd> products = new ArrayList<>(adsNew().getProductAdapterAds());
        if (products.isEmpty()) {
            return new View(context);
        }
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Rotates designs per call: the first call gives the row, the second the grid, the third
        // the slider, and the fourth the row again.
        switch (productCounter++ % 3) {
            case 0:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(new ProductListAdapter(context, products));
                break;
            case 1:
                // At most five columns and never more than there are products, e.g. 3 products
                // give 3 columns; the empty check above keeps the span at least 1.
                recyclerView.setLayoutManager(new GridLayoutManager(context, Math.min(5, products.size())));
                recyclerView.setAdapter(new Product5ListAdapter(context, products));
                break;
            default:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                new PagerSnapHelper().attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(new ProductListSliderAdapter(context, products));
                break;
        }
        return recyclerView;
    }

    /**
     * Shows the next dialog ad (the gift box), with defaultBg (a drawable) behind its picture.
     */
    public void DialogAddView(Context context, int defaultBg) {
        DialogueAd ad = pick(adsNew().getDialogueAds(), dialogCounter++);
        if (ad == null) {
            return;
        }
        if (ad.getAdContentType().equalsIgnoreCase("Lottie")) {
            new SdkDialogAdsDesign().DialogNativeAdsLottie(context, ad);
        } else {
            new SdkDialogAdsDesign().DialogNativeAds(context, defaultBg, ad);
        }
    }

    /**
     * The house interstitial on a back press; the activity finishes when it closes, or at once when
     * there is none.
     */
    public void ShowInterstitialAdsOnBack(Activity activity) {
        ShowInterstitialAds(activity, new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                activity.finish();
            }
        });
    }

    /**
     * Shows the next house interstitial: an ad with its own redirect URL in
     * InterstitialAdsWithRedirectAds, any other in NewSDKFullScreenAds. The listener runs when it
     * closes (close button, back key after the countdown, or a tap through), or at once when there
     * is no ad or it cannot be shown. Returns whether an ad was shown.
     */
    public boolean ShowInterstitialAds(Context context, onInterstitialAdsClose listener) {
        InterstitialAd ad = pick(adsNew().getInterstitialAds(), interstitialCounter++);
        if (ad == null) {
            listener.onAdsClose();
            return false;
        }
        // One-element arrays, so the Runnable and listeners built here can read and change them,
        // although inner classes may capture only effectively final locals.
        final Dialog[] dialog = new Dialog[1];
        final boolean[] closed = {false};
        Runnable close = new Runnable() {
            @Override
            public void run() {
                // The guard makes close idempotent: if both the close button and the key path
                // fire, the dialog is dismissed and the listener called only once.
                if (!closed[0]) {
                    closed[0] = true;
                    dialog[0].dismiss();
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    listener.onAdsClose();
                }
            }
        };
        try {
            // Set before the dialog is built, and set back to "StrClosed" on both the close and
            // the failure path before the listener runs.
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            if (!ad.getRedirectUrl().equals("")) {
                dialog[0] = new InterstitialAdsWithRedirectAds(context, R.style.fulldialog, ad).setAnimationEnable(true).setOnCloseListener(new InterstitialAdsWithRedirectAds.OnCloseListener() {
                    @Override
                    public void onAdsCloseClick() {
                        close.run();
                    }

                    @Override
                    public void setOnKeyListener() {
                        close.run();
                    }
                });
            } else {
                dialog[0] = new NewSDKFullScreenAds(context, R.style.fulldialog, ad).setAnimationEnable(true).setOnCloseListener(new NewSDKFullScreenAds.OnCloseListener() {
                    @Override
                    public void onAdsCloseClick() {
                        close.run();
                    }

                    @Override
                    public void setOnKeyListener() {
                        close.run();
                    }
                });
            }
            // Not cancelable, so Back and outside touches cannot dismiss the dialog around close.
            // Leaving goes through the dialog's own callbacks, which keep the flag and the
            // listener in step.
            dialog[0].setCancelable(false);
            dialog[0].show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            // Marked closed so close does nothing if a dialog callback still fires. For example,
            // show() can throw when the activity behind the context is already gone.
            closed[0] = true;
            listener.onAdsClose();
            return false;
        }
    }
}
