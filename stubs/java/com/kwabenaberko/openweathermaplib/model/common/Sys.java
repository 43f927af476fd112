// Stand-in for OpenWeatherMap-Android-Library's Sys: country code and sunrise/sunset (Unix seconds).
package com.kwabenaberko.openweathermaplib.model.common;

public class Sys {
    private String country;
    private Long sunrise;
    private Long sunset;

    public String getCountry() {
        return country;
    }

    public Long getSunrise() {
        return sunrise;
    }

    public Long getSunset() {
        return sunset;
    }
}
