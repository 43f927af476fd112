/*
 * Shows the back-press house ad as a full-screen dialog inflated through data binding. A static
 * counter picks the server's interstitial ads in turn. Pictures load through Picasso, and the
 * redirect falls back to the ad group's data from SdkCommonPlace. Every way out dismisses the
 * dialog, so its dismiss listener reports the close.
 */
package com.sdk.ads.backPressed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.sdk.ads.R;
import com.sdk.ads.SDKInitForServerData;
import com.sdk.ads.SdkCommonPlace;
import com.sdk.ads.databinding.SdkBackInterstitialBinding;
import com.sdk.ads.sdkmodels.InterstitialAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The house ad of a back press: the next of the server's interstitial ads, shown full screen with
 * its icon, title, description and picture. The close button, the back key and a tap through all
 * close it, and each close tells the listener once.
 */
public class ShowBackPressedAds {

    /**
     * Shared by every instance, so the rotation carries on across back presses for the life of the
     * process.
     */
    private static int backCounter;
    private final onBackAdsClose listener;

    public ShowBackPressedAds(Context context, onBackAdsClose listener) {
        this.listener = listener;
    }

    public void ShowBackInterstitialAd(Context context) {
        List<InterstitialAd> ads = SDKInitForServerData.adsNew == null ? null : SDKInitForServerData.adsNew.getInterstitialAds();
        if (ads == null || ads.isEmpty()) {
            // No dialog is built, so only onNoDataFound is called, never onAdsClose.
            listener.onNoDataFound();
            return;
        }
        // Example: with 3 ads, counter values 0, 1, 2 and 3 pick the ads at index 0, 1, 2 and 0.
        InterstitialAd ad = ads.get(backCounter++ % ads.size());

        Dialog dialog = new Dialog(context, R.style.fulldialog);
        SdkBackInterstitialBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_back_interstitial, null, false);
        dialog.setContentView(binding.getRoot());
        // Sets the window to fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // An empty link leaves the layout's own image in place.
        if (!ad.getIconLink().equals("")) {
            Picasso.get().load(ad.getIconLink()).into(binding.imgLogo);
        }
        if (!ad.getImageLink().equals("")) {
            Picasso.get().load(ad.getImageLink()).into(binding.imgButtom);
        }
        binding.txtAppName.setText(ad.getTitle());
        binding.txtTag.setText(ad.getShortDesc());

        // The ad's own redirect, else its group's.
        String adsType = ad.getRedirectType();
        String redirectUrl = ad.getRedirectUrl();
        if (redirectUrl.equals("")) {
            RedirectUrlDatum datum = SdkCommonPlace.getSdkAdsGroupData(context, ad.getAdGId());
            adsType = datum.getAdsType();
            redirectUrl = datum.getRedirectUrl();
        }
        // Copied into effectively final locals so the lambda can capture them.
        String finalAdsType = adsType;
        String finalRedirectUrl = redirectUrl;
        View.OnClickListener redirect = v -> {
            // Dismissing here means a tap through also ends in the dismiss listener's single
            // onAdsClose call.
            dialog.dismiss();
            // "App" in any case sends the link to the store page; any other type opens it in the
            // browser.
            if (finalAdsType.equalsIgnoreCase("App")) {
                SdkCommonPlace.getApp(context, finalRedirectUrl);
            } else {
                SdkCommonPlace.RedirectTestScreen(finalRedirectUrl, ad.getTitle(), context);
            }
        };
        binding.FlImage.setOnClickListener(redirect);
        binding.LLTop.setOnClickListener(redirect);
        binding.closeCard.setOnClickListener(v -> dialog.dismiss());
        // Every close passes through here, so the listener hears exactly one close per dialog.
        dialog.setOnDismissListener(d -> listener.onAdsClose());
        dialog.show();
    }
}
