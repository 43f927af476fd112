// Stand-in for Google Play services' FusedLocationProviderApi: hands location requests on to the platform LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        // Unlike the library, there is no connected-client check and no PendingResult.
        FusedLocationProviderClient.start(client.getContext(), listener, request, listener::onLocationChanged, null, null);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        FusedLocationProviderClient.stop(client.getContext(), listener);
    }
}
