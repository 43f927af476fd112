// Stand-in for OpenWeatherMap-Android-Library's CurrentWeather: the service's current-weather JSON, read by Gson.
package com.kwabenaberko.openweathermaplib.model.currentweather;

import com.kwabenaberko.openweathermaplib.model.common.Clouds;
import com.kwabenaberko.openweathermaplib.model.common.Coord;
import com.kwabenaberko.openweathermaplib.model.common.Main;
import com.kwabenaberko.openweathermaplib.model.common.Sys;
import com.kwabenaberko.openweathermaplib.model.common.Weather;
import com.kwabenaberko.openweathermaplib.model.common.Wind;

import java.util.List;

/**
 * Unlike the library's CurrentWeather, this stub has no getId, getCod or getBase, so Gson drops
 * those answer fields.
 */
public class CurrentWeather {
    private Coord coord;
    private List<Weather> weather;
    private Main main;
    private Long visibility;
    private Wind wind;
    private Clouds clouds;
    private Long dt;
    private Sys sys;
    private String name;

    public Coord getCoord() {
        return coord;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public Long getVisibility() {
        return visibility;
    }

    public Wind getWind() {
        return wind;
    }

    public Clouds getClouds() {
        return clouds;
    }

    public Long getDt() {
        return dt;
    }

    public Sys getSys() {
        return sys;
    }

    public String getName() {
        return name;
    }
}
