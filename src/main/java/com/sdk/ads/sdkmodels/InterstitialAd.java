/*
 * Holds one full-screen house ad as Gson reads it: fifteen string keys, each starting as "" so an
 * absent key reads as empty. Each key has a getter that returns the value unchanged, with no
 * parsing or checks.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A house full-screen ad. An empty RedirectUrl sends a tap to the ad group's redirect data. AdSize
 * "semi screen" shows the icon, title and image or video; any other size plays VideoLink full
 * screen. GradientColorCode holds two colours, comma-separated. Missing keys stay "".
 */
@Keep
public class InterstitialAd {

    @Expose
    @SerializedName("AdGId")
    private String adGId = "";
    @Expose
    @SerializedName("AFMID")
    private String aFMID = "";
    @Expose
    @SerializedName("FormName")
    private String formName = "";
    @Expose
    @SerializedName("RedirectType")
    private String redirectType = "";
    @Expose
    @SerializedName("RedirectUrl")
    private String redirectUrl = "";
    @Expose
    @SerializedName("AdContentType")
    private String adContentType = "";
    /**
     * The value in the config's example is "semi screen", lower case with a space, and it is
     * stored exactly as given.
     */
    @Expose
    @SerializedName("AdSize")
    private String adSize = "";
    @Expose
    @SerializedName("IconLink")
    private String iconLink = "";
    @Expose
    @SerializedName("ImageLink")
    private String imageLink = "";
    @Expose
    @SerializedName("VideoLink")
    private String videoLink = "";
    /**
     * Example: "#FF1565C0,#FF0D47A1" splits at the comma into two colours, each written as
     * #AARRGGBB. A value with no comma has no second colour.
     */
    @Expose
    @SerializedName("GradientColorCode")
    private String gradientColorCode = "";
    /**
     * A single colour in the same form, for example "#FFFF6F00".
     */
    @Expose
    @SerializedName("ButtonColorCode")
    private String buttonColorCode = "";
    @Expose
    @SerializedName("Title")
    private String title = "";
    /**
     * The key is "ShortDesc", while native ads use "ShortDescription", so JSON written for one
     * model is not read by the other.
     */
    @Expose
    @SerializedName("ShortDesc")
    private String shortDesc = "";
    /**
     * Text, as in DialogueAd, so "3" stays a string here.
     */
    @Expose
    @SerializedName("SkipAfter")
    private String skipAfter = "";

    public String getAdGId() {
        return adGId;
    }

    public String getAFMID() {
        return aFMID;
    }

    public String getFormName() {
        return formName;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getAdSize() {
        return adSize;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getGradientColorCode() {
        return gradientColorCode;
    }

    public String getButtonColorCode() {
        return buttonColorCode;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getSkipAfter() {
        return skipAfter;
    }
}
