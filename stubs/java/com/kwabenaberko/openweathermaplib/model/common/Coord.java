// Stand-in for OpenWeatherMap-Android-Library's Coord: the place's latitude and longitude.
package com.kwabenaberko.openweathermaplib.model.common;

public class Coord {
    private Double lat;
    private Double lon;

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
