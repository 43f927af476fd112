// Stand-in for OpenWeatherMap-Android-Library's Clouds: cloud cover in percent.
package com.kwabenaberko.openweathermaplib.model.common;

public class Clouds {
    private Double all;

    public Double getAll() {
        return all;
    }
}
