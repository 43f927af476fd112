/*
 * Holds one app-listing entry parsed by Gson from a JSON object. Each private field is bound to a
 * fixed JSON key through @SerializedName and is read or replaced through a plain getter and setter
 * pair. Every value is kept as a String, including the download and view counts, and any key
 * missing from the JSON leaves its field null.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AllHotlink {

    @Expose
    @SerializedName("AId")
    private String aId;
    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("DAId")
    private String dAId;
    @Expose
    @SerializedName("Downloads")
    private String downloads;
    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("Logo")
    private String logo;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("PrimaryLogos")
    private String primaryLogos;
    @Expose
    @SerializedName("PromoBanner")
    private String promoBanner;
    /**
     * The JSON key is spelled "ShortDiscription", and the field and its accessors repeat that
     * spelling. Changing the key string here would stop the value being read from payloads that
     * use it.
     */
    @Expose
    @SerializedName("ShortDiscription")
    private String shortDiscription;
    /**
     * Unlike the other keys, "ssbanner" is all lower case. Gson matches keys case-sensitively, so
     * it must stay exactly as written.
     */
    @Expose
    @SerializedName("ssbanner")
    private String ssbanner;
    @Expose
    @SerializedName("TId")
    private String tId;
    @Expose
    @SerializedName("Views")
    private String views;


    public String getAId() {
        return aId;
    }

    /**
     * The parameter is named uniqueId, but it is stored straight into aId, the value read from the
     * "AId" key.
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
