/*
 * Holds one dialog ad as read from JSON, with a plain getter per key and no logic. Each field
 * starts as "", so an absent key reads as empty.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A house dialog ad (the gift box). SkipAfter is the countdown in seconds before the close button
 * shows; "" shows it at once. Missing keys stay "".
 */
@Keep
public class DialogueAd {

    @Expose
    @SerializedName("AdGId")
    private String adGId = "";
    @Expose
    @SerializedName("AFMID")
    private String aFMID = "";
    @Expose
    @SerializedName("FormName")
    private String formName = "";
    /**
     * Kept as text such as "3", not a number, so conversion happens wherever it is read. Nothing
     * here rejects a non-numeric value.
     */
    @Expose
    @SerializedName("SkipAfter")
    private String skipAfter = "";
    @Expose
    @SerializedName("AdContentType")
    private String adContentType = "";
    @Expose
    @SerializedName("VideoLink")
    private String videoLink = "";
    /**
     * Its key is "DialogImageLink", unlike the "ImageLink" key that native and full-screen ads use
     * for their image.
     */
    @Expose
    @SerializedName("DialogImageLink")
    private String dialogImageLink = "";
    @Expose
    @SerializedName("LottieZipLink")
    private String lottieZipLink = "";

    public String getAdGId() {
        return adGId;
    }

    public String getAFMID() {
        return aFMID;
    }

    public String getFormName() {
        return formName;
    }

    public String getSkipAfter() {
        return skipAfter;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getDialogImageLink() {
        return dialogImageLink;
    }

    public String getLottieZipLink() {
        return lottieZipLink;
    }
}
