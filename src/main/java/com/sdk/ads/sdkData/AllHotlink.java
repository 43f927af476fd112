package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import unnamed.fd8;
import unnamed.hd8;

@Keep
public class AllHotlink {

    @fd8
    @hd8("AId")
    private String aId;
    @fd8
    @hd8("AppName")
    private String appName;
    @fd8
    @hd8("DAId")
    private String dAId;
    @fd8
    @hd8("Downloads")
    private String downloads;
    @fd8
    @hd8("Icon")
    private String icon;
    @fd8
    @hd8("Logo")
    private String logo;
    @fd8
    @hd8("PackageName")
    private String packageName;
    @fd8
    @hd8("PrimaryLogos")
    private String primaryLogos;
    @fd8
    @hd8("PromoBanner")
    private String promoBanner;
    @fd8
    @hd8("ShortDiscription")
    private String shortDiscription;
    /**
     * Unlike its neighbours, this annotation string is all lowercase, and its case must stay as it
     * is.
     */
    @fd8
    @hd8("ssbanner")
    private String ssbanner;
    @fd8
    @hd8("TId")
    private String tId;
    @fd8
    @hd8("Views")
    private String views;


    public String getAId() {
        return aId;
    }

    /**
     * The parameter has a different name, but the value goes into aId and getAId reads it back.
     */
    public void setAId(String uniqueId) {
        this.aId = uniqueId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDAId() {
        return dAId;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

}
