/*
 * Is the root object Gson builds from the SDK's server response. It holds three lists of
 * AllHotlink entries, the AdsNew block, a show-flag string and the JsonData block, and any absent
 * key leaves its matching field null.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.sdk.ads.sdkmodels.AdsNew;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SdkMainModel {

    /**
     * The explicit null initializer is the same as the default. Gson replaces it only when the
     * JSON has the key, so an absent list stays null rather than empty.
     */
    @Expose
    @SerializedName("Accountwise_App")
    private List<AllHotlink> accountwiseApp = null;

    @Expose
    @SerializedName("All_hotlink")
    private List<AllHotlink> allHotlink = null;

    @Expose
    @SerializedName("Cross_platform_data")
    private List<AllHotlink> crossPlatformData = null;

    /**
     * The accessors for this field are named getAds and setAds, not after adsNew or the "ads_new"
     * key.
     */
    @Expose
    @SerializedName("ads_new")
    private AdsNew adsNew;

    @Expose
    @SerializedName("ads_show_flag")
    private String adsShowFlag;
    @Expose
    @SerializedName("json_data")
    private JsonData jsonData;

    public List<AllHotlink> getAccountwiseApp() {
        return accountwiseApp;
    }

    public void setAccountwiseApp(List<AllHotlink> accountwiseApp) {
        this.accountwiseApp = accountwiseApp;
    }

    public AdsNew getAds() {
        return adsNew;
    }

    public void setAds(AdsNew ads) {
        this.adsNew = ads;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public void setAdsShowFlag(String adsShowFlag) {
        this.adsShowFlag = adsShowFlag;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    public void setAllHotlink(List<AllHotlink> allHotlink) {
        this.allHotlink = allHotlink;
    }

    public List<AllHotlink> getCrossPlatformData() {
        return crossPlatformData;
    }

    public void setCrossPlatformData(List<AllHotlink> crossPlatformData) {
        this.crossPlatformData = crossPlatformData;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(JsonData jsonData) {
        this.jsonData = jsonData;
    }

}
