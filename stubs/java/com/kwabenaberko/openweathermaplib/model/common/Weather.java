// Stand-in for OpenWeatherMap-Android-Library's Weather: one weather condition with its icon code.
package com.kwabenaberko.openweathermaplib.model.common;

/**
 * Unlike the library's Weather, this stub has no getId or getMain, so those answer fields are
 * dropped.
 */
public class Weather {
    private String description;
    private String icon;

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
