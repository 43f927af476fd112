/*
 * Holds one product entry of the house product ad, bound by Gson from JSON keys into string fields
 * that default to "" when the key is absent. There are no setters, so every value comes from
 * deserialization. A JSON null still overwrites a default with null.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the house product ad. An empty RedirectURL1 sends a tap to the ad group's
 * redirect data. Missing keys stay "".
 */
@Keep
public class ProductAdapterAd {

    @Expose
    @SerializedName("AdGId")
    private String adGId = "";
    @Expose
    @SerializedName("AdID")
    private String adID = "";
    @Expose
    @SerializedName("FormName")
    private String formName = "";
    /**
     * The redirect type and the URL are kept as two independent strings; nothing here checks that
     * they agree, or that one is set when the other is.
     */
    @Expose
    @SerializedName("RedirectType1")
    private String redirectType1 = "";
    @Expose
    @SerializedName("RedirectURL1")
    private String redirectURL1 = "";
    @Expose
    @SerializedName("ProductTitle")
    private String productTitle = "";
    @Expose
    @SerializedName("ProductImage1Link")
    private String productImage1Link = "";

    public String getAdGId() {
        return adGId;
    }

    public String getAdID() {
        return adID;
    }

    public String getFormName() {
        return formName;
    }

    public String getRedirectType1() {
        return redirectType1;
    }

    public String getRedirectURL1() {
        return redirectURL1;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImage1Link() {
        return productImage1Link;
    }
}
