/*
 * Holds one house native ad as Gson fills it from JSON, binding each field by its @SerializedName
 * key; the @Expose marks keep these fields bound even when the Gson instance leaves out
 * unannotated fields. An absent key keeps the "" initializer. A key present with JSON null sets
 * the field to null, so callers can still get null. There are no setters, so deserialization is
 * the only writer and every getter returns the value as stored. @Keep stops shrinking from
 * renaming the fields that reflection binds.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A house native ad. AdContentType is "Video", "Lottie" or anything else for an image. Missing
 * keys stay "".
 */
@Keep
public class NativeAd {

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
    @SerializedName("Title")
    private String title = "";
    @Expose
    @SerializedName("ShortDescription")
    private String shortDescription = "";
    @Expose
    @SerializedName("IconLink")
    private String iconLink = "";
    @Expose
    @SerializedName("AdContentType")
    private String adContentType = "";
    @Expose
    @SerializedName("VideoLink")
    private String videoLink = "";
    @Expose
    @SerializedName("ImageLink")
    private String imageLink = "";
    @Expose
    @SerializedName("LottieZipLink")
    private String lottieZipLink = "";

    public String getAdGId() {
        return adGId;
    }

    public String getAFMID() {
        return aFMID;
    }

    public String getFormName() {
        return formName;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLottieZipLink() {
        return lottieZipLink;
    }
}
