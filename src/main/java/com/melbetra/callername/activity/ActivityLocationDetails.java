/*
 * Shows the device's latitude, longitude and a geocoded address with city, state, country and
 * address lines. Locations come from the fused location provider through a GoogleApiClient.
 * onStart connects, onConnected and onResume request updates, onPause removes them, and onStop
 * disconnects. Each update is stored in lastLocation and passed to updateUi, which
 * reverse-geocodes it and writes the text views. An empty list of allowed providers brings up a
 * dialog offering the location settings or closing the screen; this check runs after the
 * interstitial closes and again on return from settings.
 */
package com.melbetra.callername.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.onInterstitialAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationListener;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class ActivityLocationDetails extends AppCompatActivity implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * getAddressFromLocation fills this field and formatAddress reads it afterwards, so the two
     * must run in that order on the same location.
     */
    public List<Address> addresses;
    public TextView fieldCity;
    public TextView fieldCountry;
    public TextView fieldState;
    public TextView fieldAddressLine;
    public GoogleApiClient googleApiClient;
    public TextView latitudeView;
    /**
     * Holds the latest location from onLocationChanged. It stays null until the first update
     * arrives, and updateUi writes nothing while it is null.
     */
    public Location lastLocation;
    public LocationManager locationManager;
    public LocationRequest locationRequest;
    public TextView longitudeView;
    public ImageView backButton;
    public Geocoder geocoder;
    /**
     * Passed to Geocoder as the result limit, so at most one address comes back and index 0 is the
     * one read.
     */
    public int maxResults = 1;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("LocationDetails", "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // connect() is asynchronous, so the client is usually not yet connected when onResume
        // first runs; the first update request is made here.
        Log.d("LocationDetails", "onConnected - isConnected ...............: " + googleApiClient.isConnected());
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            ActivityLocationDetails.this.finish();
        }
    }

    /**
     * Opens the system location settings with request code 1000, which onActivityResult matches to
     * re-check the providers on return.
     */
    public class EnableClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1000);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_details_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));
        // The provider check runs only inside the ad-close callback, so the GPS dialog appears
        // after the interstitial closes. LOCATION_PROVIDERS_ALLOWED holds enabled providers as a
        // comma list such as "gps,network"; null or "" means none is enabled.
        AllAdsKeyPlace.ShowInterstitialAdsWithListener(this, new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                String provider = Settings.Secure.getString(ActivityLocationDetails.this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                if (provider == null || provider.equals("")) {
                    showEnableGpsDialog();
                }
            }
        });

        AppPrefrence appPrefrence = new AppPrefrence(this);
        if (appPrefrence.getGiftbox_Show().equalsIgnoreCase("on")) {

            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ActivityLocationDetails.this, ActivityMore.class));
                }
            });
        } else {

            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }

        this.backButton = findViewById(R.id.imgBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLocationDetails.this.finish();
            }
        });

        // When Play services report anything but SUCCESS, an error dialog is shown and the setup
        // below still runs.
        checkPlayServices();

        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The client is built here, before onStart calls connect on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            googleApiClient = builder.build();
        }

        new Criteria();
        // The request must exist before onConnected or onResume passes it to startLocationUpdates.
        createLocationRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LocationDetails", "onStart fired ..............");
        googleApiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts updates after a pause only when the client is already connected; otherwise
        // onConnected starts them.
        if (googleApiClient.isConnected()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }
        // The six text views are looked up only when the "gps" or the "network" provider is
        // enabled. updateUi writes nothing while any of them is null.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            latitudeView = (TextView) findViewById(R.id.latitude);
            longitudeView = (TextView) findViewById(R.id.longitude);
            fieldCity = (TextView) findViewById(R.id.fieldCity);
            fieldState = (TextView) findViewById(R.id.fieldState);
            fieldAddressLine = (TextView) findViewById(R.id.fieldAddressLine);
            fieldCountry = (TextView) findViewById(R.id.fieldCountry);

            TextView showMap = (TextView) findViewById(R.id.showMap);
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other code shows the Play services error
     * dialog with request code 0 and returns false.
     */
    public final boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.d("LocationDetails", "onStart fired .google play .............");
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }

        GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isConnected check keeps removeLocationUpdates from running on a client that is not
        // connected; onResume requests updates again.
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LocationDetails", "onStop fired ..............");
        // Updates were already removed in onPause; onStart reconnects when the screen becomes
        // visible again.
        googleApiClient.disconnect();
        Log.d("LocationDetails", "isConnected ...............: " + googleApiClient.isConnected());
    }

    public void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Both intervals are 60000 ms, so updates arrive about once a minute and no faster, even
        // when other requests ask for more.
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        locationRequest.setPriority(102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request from EnableClickListener is handled. If the user returns with
        // no provider enabled, the dialog appears again, repeating until one is turned on or
        // Cancel is pressed.
        if (requestCode == 1000) {
            String provider = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            if (provider == null || provider.equals("")) {
                showEnableGpsDialog();
            }
        }
    }

    public final void showEnableGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("GPS is disabled. Would you like to enable it?");
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must choose Enable
        // or Cancel.
        builder.setCancelable(false);
        builder.setPositiveButton("Enable", new EnableClickListener());
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.create().show();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        // Each new location replaces the previous one before updateUi reads it.
        this.lastLocation = location;
        DateFormat.getTimeInstance().format(new Date());
        updateUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null when there is no location yet or the geocoder throws IOException. Otherwise it
     * returns the list Geocoder gives, which may be empty, and keeps it in addresses.
     */
    public List<Address> getAddressFromLocation(Context context) {
        if (lastLocation != null) {
            try {
                geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);
                addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), maxResults);
                Log.d("LocationDetails", "Address in Geocoder" + addresses);
                return addresses;
            } catch (IOException e) {
                Log.e("LocationDetails", "Impossible to connect to Geocoder", e);
                return null;
            }
        }
        return null;
    }

    public final void updateUi() {
        Log.d("LocationDetails", "UI update initiated .............");
        if (lastLocation != null) {
            // Uses Java's default double text; a latitude of 12.9716 shows as "12.9716".
            String lat = String.valueOf(lastLocation.getLatitude());
            String lng = String.valueOf(lastLocation.getLongitude());
            addresses = getAddressFromLocation(getApplicationContext());
            // When no address comes back nothing is written, so the views keep their earlier text
            // even though the location changed.
            if (addresses != null && addresses.size() > 0) {
                String locality = addresses.get(0).getLocality();
                String country = addresses.get(0).getCountryName();
                String state = addresses.get(0).getAdminArea();

                // formatAddress reads the addresses field just set above; it does not do a new
                // lookup.
                String addressLine = formatAddress(this);
                // All six views stay null unless onResume found the gps or network provider
                // enabled; in that case nothing is written.
                if (!(latitudeView == null || longitudeView == null || fieldCity == null || fieldCountry == null || fieldState == null || fieldAddressLine == null)) {
                    latitudeView.setText(lat);
                    longitudeView.setText(lng);
                    fieldCountry.setText(country);
                    fieldCity.setText(locality);
                    fieldState.setText(state);
                    fieldAddressLine.setText(addressLine);
                }
            }
            new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    /**
     * With neither fine nor coarse location granted, no request is made and nothing is logged.
     */
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }

    public void stopLocationUpdates() {
        // Passing this removes the same listener that startLocationUpdates registered.
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        Log.d("LocationDetails", "Location update stopped .......................");
    }

    /**
     * Uses address lines 0 to 2. getAddressLine returns null for a missing line, which is left out.
     */
    public String formatAddress(Context c) {
        if (addresses == null || addresses.size() <= 0) {
            return null;
        }
        Address address = addresses.get(0);
        Map<String, String> addressMap = new LinkedHashMap<>();
        addressMap.put("Address Line 0", address.getAddressLine(0));
        addressMap.put("Address Line 1", address.getAddressLine(1));
        addressMap.put("Address Line 2", address.getAddressLine(2));
        addressMap.put("Address Line 3", address.getAddressLine(3));

        // Lines "A", "B", "C" give "A\nB [C]."; line "A" alone gives "A".
        String line1 = addressMap.get("Address Line 1") == null ? "" : "\n" + addressMap.get("Address Line 1");
        String line2 = addressMap.get("Address Line 2") == null ? "" : " [" + addressMap.get("Address Line 2") + "].";
        return addressMap.get("Address Line 0") + line1 + line2;
    }
}
