// Stand-in for Google Play services' FusedLocationProviderClient: there is no fused provider here, so requests go to the
// platform LocationManager (GPS if enabled, else network) and its fixes are handed to the callback.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FusedLocationProviderClient {
    /** The platform listener registered for each app listener or callback, so removal finds it from any client. */
    private static final Map<Object, android.location.LocationListener> registered = new HashMap<>();

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * This returns nothing, unlike the library's Task<Void>. A null looper means the main looper
     * here, where the library calls back on the calling thread.
     */
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        start(context, callback, request,
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))),
                available -> callback.onLocationAvailability(new LocationAvailability(available)), looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        stop(context, callback);
    }

    private static LocationManager locationManager(Context context) {
        Context app = context.getApplicationContext();
        return (LocationManager) (app != null ? app : context).getSystemService(Context.LOCATION_SERVICE);
    }

    /** With no provider enabled nothing is registered and availability false is reported (when someone listens for it). */
    static void start(Context context, Object key, LocationRequest request, Consumer<Location> onFix,
                      Consumer<Boolean> onAvailability, Looper looper) {
        stop(context, key);
        LocationManager manager = locationManager(context);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        // Priority is not consulted: GPS wins whenever it is enabled, and fastestInterval is never
        // passed on.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            if (onAvailability != null) {
                new Handler(target).post(() -> onAvailability.accept(false));
            }
            return;
        }
        android.location.LocationListener platform = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onFix.accept(location);
            }

            @Override
            public void onProviderEnabled(String name) {
                if (onAvailability != null) {
                    onAvailability.accept(true);
                }
            }

            @Override
            public void onProviderDisabled(String name) {
                if (onAvailability != null) {
                    onAvailability.accept(false);
                }
            }

            @Override
            public void onStatusChanged(String name, int status, Bundle extras) {
            }
        };
        manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, platform, target);
        synchronized (registered) {
            registered.put(key, platform);
        }
    }

    static void stop(Context context, Object key) {
        android.location.LocationListener platform;
        synchronized (registered) {
            platform = registered.remove(key);
        }
        if (platform != null) {
            locationManager(context).removeUpdates(platform);
        }
    }
}
