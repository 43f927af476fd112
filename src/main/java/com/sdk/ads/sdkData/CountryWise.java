/*
 * Holds the nested "CountryWise" settings object that Gson fills from the server JSON, pairing
 * each private field with an exact JSON key through @SerializedName. Four counters (front and
 * back, each with and without countries) and a VPN count are boxed Integers, while the country
 * list and the show switches are Strings. Nothing here parses, validates or combines them, so that
 * work is left to callers.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CountryWise {

    /**
     * Integer rather than int, so a key absent from the JSON leaves null here. Unboxing the getter
     * result into an int then throws NullPointerException, so callers should check for null first.
     */
    @Expose
    @SerializedName("Back_cnt_countries")
    private Integer backCntCountries;
    @Expose
    @SerializedName("Back_cnt_withoutcountries")
    private Integer backCntWithoutcountries;
    /**
     * A single String rather than a list, taken verbatim from the "COUNTRIES" key. Any splitting
     * or matching against a country code happens outside this class.
     */
    @Expose
    @SerializedName("COUNTRIES")
    private String countries;
    /**
     * The four Country_*_Show values are kept as raw Strings with no default, so an omitted key
     * yields null rather than false.
     */
    @Expose
    @SerializedName("Country_Exit_Show")
    private String countryExitShow;
    @Expose
    @SerializedName("Country_Giftbox_Show")
    private String countryGiftboxShow;
    @Expose
    @SerializedName("Country_SDKShow")
    private String countrySDKShow;
    @Expose
    @SerializedName("Country_Skip_Show")
    private String countrySkipShow;
    @Expose
    @SerializedName("Country_Thankyou_Show")
    private String countryThankyouShow;
    @Expose
    @SerializedName("Country_VPN_cnt")
    private Integer countryVPNCnt;
    @Expose
    @SerializedName("Front_cnt_countries")
    private Integer frontCntCountries;
    @Expose
    @SerializedName("Front_cnt_withoutcountries")
    private Integer frontCntWithoutcountries;

    public Integer getBackCntCountries() {
        return backCntCountries;
    }

    public void setBackCntCountries(Integer backCntCountries) {
        this.backCntCountries = backCntCountries;
    }

    public Integer getBackCntWithoutcountries() {
        return backCntWithoutcountries;
    }

    public void setBackCntWithoutcountries(Integer backCntWithoutcountries) {
        this.backCntWithoutcountries = backCntWithoutcountries;
    }

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public String getCountryExitShow() {
        return countryExitShow;
    }

    public void setCountryExitShow(String countryExitShow) {
        this.countryExitShow = countryExitShow;
    }

    public String getCountryGiftboxShow() {
        return countryGiftboxShow;
    }

    public void setCountryGiftboxShow(String countryGiftboxShow) {
        this.countryGiftboxShow = countryGiftboxShow;
    }

    public String getCountrySDKShow() {
        return countrySDKShow;
    }

    public void setCountrySDKShow(String countrySDKShow) {
        this.countrySDKShow = countrySDKShow;
    }

    public String getCountrySkipShow() {
        return countrySkipShow;
    }

    public void setCountrySkipShow(String countrySkipShow) {
        this.countrySkipShow = countrySkipShow;
    }

    public String getCountryThankyouShow() {
        return countryThankyouShow;
    }

    public void setCountryThankyouShow(String countryThankyouShow) {
        this.countryThankyouShow = countryThankyouShow;
    }

    public Integer getCountryVPNCnt() {
        return countryVPNCnt;
    }

    public void setCountryVPNCnt(Integer countryVPNCnt) {
        this.countryVPNCnt = countryVPNCnt;
    }

    public Integer getFrontCntCountries() {
        return frontCntCountries;
    }

    public void setFrontCntCountries(Integer frontCntCountries) {
        this.frontCntCountries = frontCntCountries;
    }

    public Integer getFrontCntWithoutcountries() {
        return frontCntWithoutcountries;
    }

    public void setFrontCntWithoutcountries(Integer frontCntWithoutcountries) {
        this.frontCntWithoutcountries = frontCntWithoutcountries;
    }

}
