// Stand-in for OpenWeatherMap-Android-Library's Main: temperatures, pressure and humidity.
package com.kwabenaberko.openweathermaplib.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the library's Main, this stub has no getTemp or getTempMin, so Gson drops those answer
 * values.
 */
public class Main {
    @SerializedName("temp_max")
    private Double tempMax;
    @SerializedName("feels_like")
    private Double feelsLike;
    private Double pressure;
    private Double humidity;

    public Double getTempMax() {
        return tempMax;
    }

    public Double getFeelsLike() {
        return feelsLike;
    }

    public Double getPressure() {
        return pressure;
    }

    public Double getHumidity() {
        return humidity;
    }
}
