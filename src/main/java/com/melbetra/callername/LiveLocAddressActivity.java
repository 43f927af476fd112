/*
 * Shows the device's latitude, longitude and first street-address line, refreshed from the fused
 * location provider in Google Play services. onCreate checks Play services, gets the
 * LocationManager, builds the GoogleApiClient with this activity as its callbacks and prepares a
 * one-minute location request. onStart connects and onStop disconnects; once connected,
 * onConnected starts updates, and onPause and onResume stop and restart them. Each new fix is
 * saved in lastLocation and handed to updateUi on a new thread, which geocodes it and posts the
 * text back to the views found in onResume.
 */
package com.melbetra.callername;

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
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.activity.ActivityMore;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class LiveLocAddressActivity extends AppCompatActivity
        implements
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    public ImageView backButton;


    /**
     * Used only in onResume, to ask whether the GPS provider is enabled.
     */
    public LocationManager locationManager;
    public GoogleApiClient googleApiClient;
    public Geocoder geocoder;
    public LocationRequest locationRequest;
    /**
     * Latest fix from onLocationChanged; read by updateUi and fetchAddresses on lookup threads.
     */
    public Location lastLocation;

    /**
     * Found in onResume only while GPS is enabled; until then they stay null and updateUi leaves
     * the screen unchanged.
     */
    public TextView latitudeView;
    public TextView longitudeView;
    public TextView addressLineView;
    /**
     * Last geocoder result; fetchAddresses overwrites it and formatFirstAddress reads its first
     * entry.
     */
    public List<Address> addresses = null;

    /**
     * Passed to the geocoder as the result limit, so at most one address comes back.
     */
    public int maxResults = 1;


    // Implementation of Google Api Client callbacks

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("LocationDetails", "Connection failed: " + connectionResult.toString());
    }


    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * connect in onStart finishes asynchronously, so updates first start here rather than in
     * onResume, where the client is not yet connected.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.d("LocationDetails", "onConnected - isConnected ...............: " + googleApiClient.isConnected());
        startLocationUpdates();
    }

    /* Preparing a location request */
    public void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Both intervals are 60000 ms, so fixes arrive about once a minute and the fastest
        // interval allows none sooner.
        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(60000);
        // 102: balanced power accuracy priority
        locationRequest.setPriority(102);
    }


    /* Returns the first address line, or null when there is no address */
    public String formatFirstAddress(Context context) {
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);

            Log.e("Marlow", "getAddressLine: "+ address.getAddressLine(0));


            LinkedHashMap<String, String> addressFragments = new LinkedHashMap<String, String>();
            addressFragments.put("Address Line 0", address.getAddressLine(0));

            return "" + address.getAddressLine(0);
        } else {
            return null;
        }
    }

    /* Get address from geocodes */
    public List<Address> fetchAddresses(Context context) {
        if (lastLocation != null) {
            try {
                geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);
                addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), maxResults);

                Log.d("LocationDetails", "Address in Geocoder" + addresses);
                return addresses;
            } catch (IOException ieo) {
                Log.e("LocationDetails", "Impossible to connect to Geocoder", ieo);
                return null;

            }

        } else {
            return null;
        }
    }

    /**
     * Returns true only when Play services report SUCCESS; otherwise shows the library's own error
     * dialog with request code 0 and returns false. onCreate ignores the result and goes on to
     * build the client.
     */
    public final boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        Log.d("LocationDetails", "onStart fired .google play .............");
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                    0).show();
            return false;
        }
    }


    /**
     * Positive button of the GPS dialog: opens the system location settings; on return, onResume
     * runs again and repeats the GPS check.
     */
    public class LocationSettingsDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int id) {
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }


    /**
     * Negative button of the GPS dialog: closes the dialog and finishes the activity.
     */
    public class CancelDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(final DialogInterface dialog, final int id) {
            dialog.cancel();
            finish();
        }
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing it, so the user must
     * pick Enable or Cancel. onResume calls this each time GPS is off, so coming back from
     * settings with GPS still off shows it again.
     */
    public final void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("GPS is disabled. Would you like to enable it?");
        builder.setCancelable(false);
        builder.setPositiveButton("Enable", new LiveLocAddressActivity.LocationSettingsDialogListener());
        builder.setNegativeButton("Cancel", new LiveLocAddressActivity.CancelDialogListener());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * If the ad helper throws, the activity finishes itself so back still leaves the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            AllAdsKeyPlace.CloseActivityWithAds(LiveLocAddressActivity.this, "True");
        } catch (Exception ex) {
            finish();
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_loc_address);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this,(FrameLayout)findViewById(R.id.adsContainer),(RelativeLayout) findViewById(R.id.rlBanner));

        backButton = (ImageView) findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });




        // Checking availability of the Google Play Services
        checkPlayServices();

        // Creating instance of Location Manager -- For GPS check
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // Building the GoogleApi client
        if (Build.VERSION.SDK_INT >= 9) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);

            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);

            googleApiClient = builder.build(); // GoogleApiClient
        }

        if (new AppPrefrence(LiveLocAddressActivity.this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.VISIBLE);

            ((RelativeLayout) findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LiveLocAddressActivity.this, ActivityMore.class);
                    startActivity(intent);
                }
            });
        } else {
            ((RelativeLayout) findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }




        new Criteria();

        // Creating location request object
        createLocationRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs each time the fused provider delivers a fix. Every fix starts its own lookup thread, so
     * lookups may overlap and the last one to finish writes the views.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Assign the new location
        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        lastLocation = location;

        DateFormat.getTimeInstance().format(new Date());
        // The geocoder lookup in updateUi blocks, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        }).start();
    }

    /**
     * Updates are removed only while connected; after onStop disconnects, they start again through
     * onConnected or onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Stop location updates when the activity is no longer in focus
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume location updates while the client is connected
        if (googleApiClient.isConnected()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }

        // Views are looked up only when GPS is on; otherwise the dialog asks to enable it, and
        // later fixes still arrive but updateUi finds null views and writes nothing.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            latitudeView = ((TextView) findViewById(R.id.latitude));
            longitudeView = ((TextView) findViewById(R.id.longitude));
            addressLineView = ((TextView) findViewById(R.id.fieldAddressLine));
        } else {
            showGpsDisabledDialog();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        Log.d("LocationDetails", "onStart fired ..............");
        googleApiClient.connect();
    }

    /**
     * Disconnecting ends the client session, so the next onStart reconnects and onConnected
     * restarts updates.
     */
    @Override
    public void onStop() {
        super.onStop();

        Log.d("LocationDetails", "onStop fired ..............");
        googleApiClient.disconnect();
        Log.d("LocationDetails", "isConnected ...............: " + googleApiClient.isConnected());
    }

    // Trigger new location updates at interval
    public void startLocationUpdates() {

        if (ContextCompat.checkSelfPermission(LiveLocAddressActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(LiveLocAddressActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);

            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }


    /*location update stops */
    public void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        Log.d("LocationDetails", "Location update stopped .......................");
    }



    /**
     * Runs on the worker thread started by onLocationChanged. Coordinates become text through
     * String.valueOf, so a latitude of 12.5 becomes "12.5". The views are only written when
     * geocoding found an address, so coordinates are not shown on their own when the lookup fails
     * or returns nothing.
     */
    public final void updateUi() {
        Log.d("LocationDetails", "UI update initiated .............");
        if (null != lastLocation) {
            String latitude = String.valueOf(lastLocation.getLatitude());
            String longitude = String.valueOf(lastLocation.getLongitude());
            addresses = fetchAddresses(this.getApplicationContext());

            if (addresses != null && addresses.size() > 0) {
                String addressLine = this.formatFirstAddress(this);

                // The views are written on the main thread, as updateUi runs on a lookup thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != latitudeView && null != longitudeView && null!=addressLineView) {
                            latitudeView.setText(latitude);
                            longitudeView.setText(longitude);
                            addressLineView.setText(addressLine);
                        }
                    }
                });
            }

            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }
}
