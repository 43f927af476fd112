package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import unnamed.fd8;
import unnamed.hd8;

/**
 * Some annotation strings contain spaces and a dot, such as "AM R. VIDEO", so they cannot be Java
 * identifiers. The field name and the string are independent, and only the string has to stay
 * exact.
 */
@Keep
public class JsonData {

    /**
     * This is an Integer, so getApp_Version returns null when unset. Check for null or use equals
     * before comparing it as a number.
     */
    @fd8
    @hd8("App_Version")
    private Integer App_Version;
    @fd8
    @hd8("AM APP ID")
    private String amAppId;
    @fd8
    @hd8("AM INTERSTITIAL")
    private String amInterstitial;
    @fd8
    @hd8("AM NATIVE")
    private String amNative;
    @fd8
    @hd8("AM NATIVE BANNER")
    private String amNativeBanner;
    @fd8
    @hd8("AM R. VIDEO")
    private String amRVideo;
    @fd8
    @hd8("AM RECTANGLE")
    private String amRectangle;
    @fd8
    @hd8("AM BETA")
    private String amBeta;
    /**
     * Field names here mix several styles, such as AM_ADAPTIVE_BANNER, ForceDownload and
     * Banner_Show, and the accessors follow them. Renaming a field therefore means renaming its
     * getter, its setter and their callers.
     */
    @fd8
    @hd8("AM ADAPTIVE BANNER")
    private String AM_ADAPTIVE_BANNER;
    @fd8
    @hd8("AM_FB_Priority")
    private String aMFBPriority;
    @fd8
    @hd8("CF")
    private String cf;
    /**
     * This is a nested object, and getCountryWise returns null when it is absent. Check it before
     * reading any of its counters.
     */
    @fd8
    @hd8("CountryWise")
    private CountryWise countryWise;
    @fd8
    @hd8("CURL")
    private String curl;
    @fd8
    @hd8("Fake_video")
    private String fakeVideo;
    @fd8
    @hd8("Force_Download")
    private String ForceDownload;
    @fd8
    @hd8("Normal_Download")
    private String NormalDownload;
    /**
     * Video_cnt is a boxed Integer, unlike the String entries around it, so the same null check
     * applies before unboxing.
     */
    @fd8
    @hd8("Video_cnt")
    private Integer videoCnt;
    @fd8
    @hd8("Banner_Show")
    private String Banner_Show;
    @fd8
    @hd8("BackPress_Priority")
    private String backPressPriority;
    @fd8
    @hd8("Splash_Priority")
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
