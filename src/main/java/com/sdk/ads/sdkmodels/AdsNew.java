/*
 * Maps the top level of the house-ad config to seven lists that Gson fills from JSON; the class
 * has no logic beyond its getters. Gson builds it through the implicit no-argument constructor, so
 * the field initializers run first. A key absent from the JSON keeps its empty list, while a
 * present key replaces it with the parsed list. Links between the ad lists and RedirectUrlData
 * exist only as matching AdGId strings; no lookup happens here.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The house ads of the server config ("ads_new" in SdkMainModel). Every key is optional; a missing
 * list is empty and a missing string is "". Each ad names its ad group in AdGId, and the group's
 * entry in RedirectUrlData says where a tap goes. Each ad model's keys are its getters' names
 * without "get". Shape:
 * <pre>
 * "ads_new": {
 *   "RedirectUrlData":   [{"AdGId": "g1", "AdsType": "App",
 *                          "RedirectUrl": "https://play.google.com/store/apps/details?id=com.example.app"},
 *                         {"AdGId": "g2", "AdsType": "Web", "RedirectUrl": "http://127.0.0.1:8080/promo"}],
 *   "BannerAds":         [{"AdGId": "g1", "BMID": "b1", "Image": "http://.../banner.png"}],
 *   "NativeAds":         [{"AdGId": "g1", "AFMID": "n1", "FormName": "native", "Title": "Example",
 *                          "ShortDescription": "", "IconLink": "http://.../icon.png",
 *                          "AdContentType": "Image", "VideoLink": "", "ImageLink": "http://.../big.png",
 *                          "LottieZipLink": ""}],
 *   "NativeBannerAds":   [{"AdGId": "g2", "AFMID": "nb1", "FormName": "nativebanner",
 *                          "ImageBannerLink": "http://.../strip.png"}],
 *   "DialogueAds":       [{"AdGId": "g1", "AFMID": "d1", "FormName": "dialog", "SkipAfter": "3",
 *                          "AdContentType": "Image", "VideoLink": "", "DialogImageLink": "http://.../gift.png",
 *                          "LottieZipLink": ""}],
 *   "InterstitialAds":   [{"AdGId": "g1", "AFMID": "i1", "FormName": "inter", "RedirectType": "",
 *                          "RedirectUrl": "", "AdContentType": "Image", "AdSize": "semi screen",
 *                          "IconLink": "http://.../icon.png", "ImageLink": "http://.../big.png", "VideoLink": "",
 *                          "GradientColorCode": "#FF1565C0,#FF0D47A1", "ButtonColorCode": "#FFFF6F00",
 *                          "Title": "Example", "ShortDesc": "An example app", "SkipAfter": "3"}],
 *   "ProductAdapterAds": [{"AdGId": "g2", "AdID": "p1", "FormName": "product", "RedirectType1": "",
 *                          "RedirectURL1": "", "ProductTitle": "Shoe", "ProductImage1Link": "http://.../shoe.png"}]
 * }
 * </pre>
 * AdContentType "Video" plays VideoLink, "Lottie" (native and dialog ads) plays LottieZipLink, and
 * anything else shows the image.
 */
@Keep
public class AdsNew {

    @Expose
    @SerializedName("RedirectUrlData")
    private List<RedirectUrlDatum> redirectUrlData = new ArrayList<>();
    /**
     * For every list here, a key given as an explicit JSON null sets the field to null rather than
     * keeping the empty list.
     */
    @Expose
    @SerializedName("BannerAds")
    private List<BannerAd> bannerAds = new ArrayList<>();
    /**
     * Gson picks each element class from the list's type argument, so the generic type decides
     * which model an entry is read into.
     */
    @Expose
    @SerializedName("NativeAds")
    private List<NativeAd> nativeAds = new ArrayList<>();
    @Expose
    @SerializedName("NativeBannerAds")
    private List<NativeBannerAd> nativeBannerAds = new ArrayList<>();
    @Expose
    @SerializedName("DialogueAds")
    private List<DialogueAd> dialogueAds = new ArrayList<>();
    @Expose
    @SerializedName("InterstitialAds")
    private List<InterstitialAd> interstitialAds = new ArrayList<>();
    @Expose
    @SerializedName("ProductAdapterAds")
    private List<ProductAdapterAd> productAdapterAds = new ArrayList<>();

    /**
     * Each getter returns the list held by this object itself, so changes a caller makes to it are
     * seen by every other holder.
     */
    public List<RedirectUrlDatum> getRedirectUrlData() {
        return redirectUrlData;
    }

    public List<BannerAd> getBannerAds() {
        return bannerAds;
    }

    public List<NativeAd> getNativeAds() {
        return nativeAds;
    }

    public List<NativeBannerAd> getNativeBannerAds() {
        return nativeBannerAds;
    }

    public List<DialogueAd> getDialogueAds() {
        return dialogueAds;
    }

    public List<InterstitialAd> getInterstitialAds() {
        return interstitialAds;
    }

    public List<ProductAdapterAd> getProductAdapterAds() {
        return productAdapterAds;
    }
}
