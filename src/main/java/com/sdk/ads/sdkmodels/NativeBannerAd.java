/*
 * Holds one house native banner read by Gson from JSON: four string fields bound by key, each ""
 * when absent, and exposed through getters only, so deserialization is their one writer.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A house native banner: one banner image. Missing keys stay "".
 */
@Keep
public class NativeBannerAd {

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
    @SerializedName("ImageBannerLink")
    private String imageBannerLink = "";

    public String getAdGId() {
        return adGId;
    }

    public String getAFMID() {
        return aFMID;
    }

    public String getFormName() {
        return formName;
    }

    public String getImageBannerLink() {
        return imageBannerLink;
    }
}
