package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import unnamed.fd8;
import unnamed.hd8;

/**
 * This class mixes Integer counters with String flags. The counters are boxed, so each getter
 * returns null when nothing was set, and unboxing that result into an int throws
 * NullPointerException.
 */
@Keep
public class CountryWise {

    @fd8
    @hd8("Back_cnt_countries")
    private Integer backCntCountries;
    @fd8
    @hd8("Back_cnt_withoutcountries")
    private Integer backCntWithoutcountries;
    /**
     * countries is a single String rather than a list, so splitting it into separate entries has
     * to happen outside this class.
     */
    @fd8
    @hd8("COUNTRIES")
    private String countries;
    /**
     * The Show entries are Strings, not booleans, so callers compare text. A null value equals no
     * string.
     */
    @fd8
    @hd8("Country_Exit_Show")
    private String countryExitShow;
    @fd8
    @hd8("Country_Giftbox_Show")
    private String countryGiftboxShow;
    @fd8
    @hd8("Country_SDKShow")
    private String countrySDKShow;
    @fd8
    @hd8("Country_Skip_Show")
    private String countrySkipShow;
    @fd8
    @hd8("Country_Thankyou_Show")
    private String countryThankyouShow;
    /**
     * Field names drop the underscores and change the case of their annotation strings. Renaming a
     * field leaves its string unchanged, and editing the string does not rename the field.
     */
    @fd8
    @hd8("Country_VPN_cnt")
    private Integer countryVPNCnt;
    @fd8
    @hd8("Front_cnt_countries")
    private Integer frontCntCountries;
    @fd8
    @hd8("Front_cnt_withoutcountries")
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
