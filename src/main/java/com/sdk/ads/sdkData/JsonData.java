/*
 * Holds the "json_data" block of the server response as Gson deserializes it: ad unit identifiers
 * under keys with spaces, priority and switch strings, a few Integer counters and a nested
 * CountryWise object. Gson binds through the @SerializedName key on each field, not through the
 * field or getter name, so fields can be renamed but the key strings must match the payload
 * exactly. Every getter returns the stored reference unchanged, and every setter overwrites it
 * without checks.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class JsonData {

    /**
     * Boxed Integer: a response without "App_Version" leaves this null, and comparing it to an int
     * through unboxing would throw NullPointerException.
     */
    @Expose
    @SerializedName("App_Version")
    private Integer App_Version;
    @Expose
    @SerializedName("AM APP ID")
    private String amAppId;
    @Expose
    @SerializedName("AM INTERSTITIAL")
    private String amInterstitial;
    @Expose
    @SerializedName("AM NATIVE")
    private String amNative;
    @Expose
    @SerializedName("AM NATIVE BANNER")
    private String amNativeBanner;
    @Expose
    @SerializedName("AM R. VIDEO")
    private String amRVideo;
    @Expose
    @SerializedName("AM RECTANGLE")
    private String amRectangle;
    @Expose
    @SerializedName("AM BETA")
    private String amBeta;
    /**
     * The field keeps the upper-case name AM_ADAPTIVE_BANNER and its accessors follow it, while
     * the JSON key uses spaces. Gson looks only at the key.
     */
    @Expose
    @SerializedName("AM ADAPTIVE BANNER")
    private String AM_ADAPTIVE_BANNER;
    @Expose
    @SerializedName("AM_FB_Priority")
    private String aMFBPriority;
    @Expose
    @SerializedName("CF")
    private String cf;
    /**
     * Gson builds a CountryWise instance from the nested JSON object under this key. If the key is
     * absent or null, the field stays null, so the result of getCountryWise() must be null-checked
     * before its counters are read.
     */
    @Expose
    @SerializedName("CountryWise")
    private CountryWise countryWise;
    @Expose
    @SerializedName("CURL")
    private String curl;
    @Expose
    @SerializedName("Fake_video")
    private String fakeVideo;
    /**
     * ForceDownload and NormalDownload start with a capital letter, unlike most fields here, and
     * their accessors keep that spelling.
     */
    @Expose
    @SerializedName("Force_Download")
    private String ForceDownload;
    @Expose
    @SerializedName("Normal_Download")
    private String NormalDownload;
    /**
     * Also boxed, so it is null when "Video_cnt" is missing.
     */
    @Expose
    @SerializedName("Video_cnt")
    private Integer videoCnt;
    @Expose
    @SerializedName("Banner_Show")
    private String Banner_Show;
    @Expose
    @SerializedName("BackPress_Priority")
    private String backPressPriority;
    @Expose
    @SerializedName("Splash_Priority")
    private String splashPriority;

    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public String getAM_ADAPTIVE_BANNER() {
        return AM_ADAPTIVE_BANNER;
    }

    public void setAM_ADAPTIVE_BANNER(String AM_ADAPTIVE_BANNER) {
        this.AM_ADAPTIVE_BANNER = AM_ADAPTIVE_BANNER;
    }

    public String getAmBeta() {
        return amBeta;
    }

    public void setAmBeta(String amBeta) {
        this.amBeta = amBeta;
    }

    public String getAmAppId() {
        return amAppId;
    }

    public void setAmAppId(String amAppId) {
        this.amAppId = amAppId;
    }

    public String getAmInterstitial() {
        return amInterstitial;
    }

    public void setAmInterstitial(String amInterstitial) {
        this.amInterstitial = amInterstitial;
    }

    public String getAmNative() {
        return amNative;
    }

    public void setAmNative(String amNative) {
        this.amNative = amNative;
    }

    public String getAmNativeBanner() {
        return amNativeBanner;
    }

    public void setAmNativeBanner(String amNativeBanner) {
        this.amNativeBanner = amNativeBanner;
    }

    public String getAmRVideo() {
        return amRVideo;
    }

    public void setAmRVideo(String amRVideo) {
        this.amRVideo = amRVideo;
    }

    public String getAmRectangle() {
        return amRectangle;
    }

    public void setAmRectangle(String amRectangle) {
        this.amRectangle = amRectangle;
    }

    public Integer getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(Integer App_Version) {
        this.App_Version = App_Version;
    }

    public String getBackPressPriority() {
        return backPressPriority;
    }

    public void setBackPressPriority(String backPressPriority) {
        this.backPressPriority = backPressPriority;
    }

    public String getBanner_Show() {
        return Banner_Show;
    }

    public void setBanner_Show(String Banner_Show) {
        this.Banner_Show = Banner_Show;
    }

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }

    public CountryWise getCountryWise() {
        return countryWise;
    }

    public void setCountryWise(CountryWise countryWise) {
        this.countryWise = countryWise;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }

    public String getForceDownload() {
        return ForceDownload;
    }

    public void setForceDownload(String ForceDownload) {
        this.ForceDownload = ForceDownload;
    }

    public String getNormalDownload() {
        return NormalDownload;
    }

    public void setNormalDownload(String NormalDownload) {
        this.NormalDownload = NormalDownload;
    }

    public String getSplashPriority() {
        return splashPriority;
    }

    public void setSplashPriority(String splashPriority) {
        this.splashPriority = splashPriority;
    }

    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }
}
