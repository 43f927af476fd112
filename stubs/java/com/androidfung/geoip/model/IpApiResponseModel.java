// Stand-in for ipapi-volley's IpApiResponseModel: the lookup service's JSON about the caller's address, read by Gson.
package com.androidfung.geoip.model;

public class IpApiResponseModel {
    private String country;
    private String countryCode;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
