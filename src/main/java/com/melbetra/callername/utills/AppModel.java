/*
 * Holds one app entry as plain strings. Each setter stores its argument unchanged and without
 * checks, so null or empty values from the document pass straight through.
 */
package com.melbetra.callername.utills;

/**
 * One app entry of the app-data document, filled by BgApiCallService. Unlike AllHotlink it carries
 * a display colour.
 */
public class AppModel {
    /**
     * Every field starts null and changes only through its setter.
     */
    private String appName;
    private String packageName;
    private String aId;
    private String dAId;
    private String downloads;
    private String views;
    private String promoBanner;
    private String logo;
    private String shortDescription;
    private String primaryLogos;
    private String ssBanner;
    private String icon;
    private String tId;
    /**
     * The colour as the server sent it, kept as text and not parsed here.
     */
    private String color;

    /**
     * The setters are independent of each other, so the order in which they are called does not
     * matter.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

    public void setSsBanner(String ssBanner) {
        this.ssBanner = ssBanner;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
