/*
 * Holds one house banner as Gson reads it from JSON: three strings, each starting as "" so an
 * absent key reads as empty, returned unchanged by the getters.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A house banner: one image. Missing keys stay "".
 */
@Keep
public class BannerAd {

    @Expose
    @SerializedName("AdGId")
    private String adGId = "";
    @Expose
    @SerializedName("BMID")
    private String bMID = "";
    @Expose
    @SerializedName("Image")
    private String image = "";

    public String getAdGId() {
        return adGId;
    }

    public String getBMID() {
        return bMID;
    }

    public String getImage() {
        return image;
    }
}
