// Stand-in for Google Play services' LocationRequest: how often and how finely location updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {
    long interval = 3600000L;
    long fastestInterval = 600000L;
    int priority = 102;
    float smallestDisplacement;

    public LocationRequest() {
    }

    public LocationRequest setInterval(long millis) {
        // Negative values are accepted, unlike the library, which throws IllegalArgumentException.
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }
}
