/*
 * Holds one redirect target of an ad group as Gson reads it: group id, type and URL, each "" when
 * its key is absent and readable only through getters, so deserialization is the only writer.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One redirect target of an ad group: AdsType "App" opens RedirectUrl, a store link
 * (https://play.google.com/store/apps/details?id=package), as the app's store page; any other type
 * opens it as a web page. Missing keys stay "".
 */
@Keep
public class RedirectUrlDatum {

    @Expose
    @SerializedName("AdGId")
    private String adGId = "";
    @Expose
    @SerializedName("AdsType")
    private String adsType = "";
    @Expose
    @SerializedName("RedirectUrl")
    private String redirectUrl = "";

    public String getAdGId() {
        return adGId;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
