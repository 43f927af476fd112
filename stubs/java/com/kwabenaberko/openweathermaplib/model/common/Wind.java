// Stand-in for OpenWeatherMap-Android-Library's Wind.
package com.kwabenaberko.openweathermaplib.model.common;

/**
 * The library's Wind also offers getDeg; this stub reads the speed only.
 */
public class Wind {
    private Double speed;

    public Double getSpeed() {
        return speed;
    }
}
