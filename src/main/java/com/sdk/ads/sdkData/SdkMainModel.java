package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.sdk.ads.sdkmodels.AdsNew;

import java.util.List;

import unnamed.fd8;
import unnamed.hd8;

/**
 * This is the top-level object that holds JsonData, CountryWise through it, the AllHotlink lists
 * and AdsNew.
 */
@Keep
public class SdkMainModel {

    /**
     * All three lists start as null, not empty, so their getters return null until they are set.
     * Check for null before iterating. Each list holds AllHotlink entries.
     */
    @fd8
    @hd8("Accountwise_App")
    private List<AllHotlink> accountwiseApp = null;

    @fd8
    @hd8("All_hotlink")
    private List<AllHotlink> allHotlink = null;

    @fd8
    @hd8("Cross_platform_data")
    private List<AllHotlink> crossPlatformData = null;

    @fd8
    @hd8("ads_new")
    private AdsNew adsNew;

    /**
     * adsShowFlag is a String, not a boolean.
     */
    @fd8
    @hd8("ads_show_flag")
    private String adsShowFlag;
    @fd8
    @hd8("json_data")
    private JsonData jsonData;

    public List<AllHotlink> getAccountwiseApp() {
        return accountwiseApp;
    }

    public void setAccountwiseApp(List<AllHotlink> accountwiseApp) {
        this.accountwiseApp = accountwiseApp;
    }

    /**
     * The accessors are named Ads, while the field is adsNew and its string is "ads_new".
     */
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
