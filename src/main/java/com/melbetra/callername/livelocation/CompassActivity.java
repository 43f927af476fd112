/*
 * Shows a compass dial that turns with the device heading, plus the latitude and longitude of one
 * location fix. CompassSensor sends azimuth values through a listener that moves to the UI thread,
 * rotates compassImage and writes the formatted direction into northText. Once permissions are
 * held, the fused location client is registered with locationCallback. The first result fills the
 * coordinate views, dismisses the loading dialog (whose dismiss listener shows an interstitial)
 * and unregisters the callback. Request code 1 links requestLocationPermissions to
 * onRequestPermissionsResult, and code 1000 links the location-settings screen to
 * onActivityResult.
 */
package com.melbetra.callername.livelocation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import androidx.core.app.ActivityCompat;
import com.melbetra.callername.activity.BaseActivity;
import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationCallback;

/**
 * Implements OnLongClickListener so that a long press on the location row can share the current
 * fix.
 */
public class CompassActivity extends BaseActivity implements View.OnLongClickListener {
    public ImageView compassImage;
    public TextView northText;
    public CompassSensor compassSensor;
    public DirectionFormatter directionFormatter;
    public TextView latitudeText;
    public TextView longitudeText;
    public LinearLayout locationLayout;
    public LocationRequest locationRequest;
    public FusedLocationProviderClient locationClient;
    public LocationCallback locationCallback;

    /**
     * Set once the unsupported-compass dialog has been shown, so repeated onSensorUnavailable
     * reports do not stack dialogs.
     */
    public boolean unsupportedShown = false;
    /**
     * Stays null until the first onLocationResult, and onLongClick shares nothing while it is
     * null.
     */
    public Location currentLocation = null;
    /**
     * Read from the SettingsStore key switch_Value in onCreate; 0 or 1 shows the coordinate views
     * and 2 hides them.
     */
    public int switchValue;
    public SettingsStore settingsStore;
    /**
     * Shown in onCreate and dismissed by the first location result; its dismiss listener then
     * shows the interstitial.
     */
    public ProgressDialog progressDialog;
    public ImageView backButton;

    @Override
    public void finish() {
        // The store is opened in onCreate and closed here, so it lives as long as the screen; the
        // null check covers finish running before it is set.
        super.finish();
        if (this.settingsStore != null) {
            this.settingsStore.close();
        }
    }

    /**
     * These static forwarders are what the sensor listener's runnables call once they are on the
     * UI thread.
     */
    public static void showUnsupported(CompassActivity compassActivity) {
        compassActivity.showUnsupportedDialog();
    }

    public static void rotateCompass(CompassActivity compassActivity, float f) {
        compassActivity.rotateCompassImage(f);
    }

    public static void updateDirection(CompassActivity compassActivity, float f) {
        compassActivity.showDirectionText(f);
    }

    public static void updateOrientation(CompassActivity compassActivity, float[] values) {
        compassActivity.roundOrientation(values);
    }

    public final void roundOrientation(float[] values) {
        Math.round(values[0]);
        Math.round(values[1]);
        Math.round(values[2]);
    }

    /**
     * The image turns by the negated azimuth, so a value of 90 rotates the dial to -90, turning it
     * against the device's own turn.
     */
    public final void rotateCompassImage(float f) {
        this.compassImage.setRotation(-f);
    }

    /**
     * DirectionFormatter, built with this activity in onCreate, turns the azimuth into the text
     * shown under the dial.
     */
    public final void showDirectionText(float f) {
        this.northText.setText(this.directionFormatter.format(f));
    }

    /**
     * The dialog is not cancelable, so it can only be left through Close; the empty handler relies
     * on AlertDialog dismissing itself after a button press.
     */
    public final void showUnsupportedDialog() {
        new AlertDialog.Builder(this).setMessage("Your Device Dosen't Support the compass").setCancelable(false).setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
        this.unsupportedShown = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used when onLocationAvailability opens the location-source
        // settings, so this runs when the user comes back from that screen.
        if (requestCode == 1000) {
            // The allowed-providers setting is a comma-separated list of enabled providers; null
            // or empty means none were switched on.
            String status = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

            if (status != null && !status.equals("")) {
                // Updates restart if either fine or coarse is granted, unlike onCreate, which
                // needs both.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CompassActivity.this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {

                    return;
                }
                // Reuses the request and callback fields as they stand, whether they were set in
                // onCreate or rebuilt later.
                this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
            } else {
                // With no provider enabled, the request and callback are rebuilt, but no updates
                // are registered here.
                createLocationRequest();
                createLocationCallback(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the ad helper throws, the screen is finished directly, so Back still leaves it.
        try {
            AllAdsKeyPlace.CloseActivityWithAds(CompassActivity.this, "True");
        } catch (Exception e) {
            CompassActivity.this.finish();
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_compass);
        AllAdsKeyPlace.LoadInterstitialAds(CompassActivity.this);
        AllCommonAds.NativeBanner(CompassActivity.this, (ViewGroup) findViewById(R.id.adsContainer));
        this.directionFormatter = new DirectionFormatter(this);
        this.compassImage = (ImageView) findViewById(R.id.img_compass);
        this.northText = (TextView) findViewById(R.id.txt_north);
        this.locationLayout = (LinearLayout) findViewById(R.id.comp_activity_location_linearLayout);
        this.locationLayout.setOnLongClickListener(this);
        ImageView compassView = (ImageView) findViewById(R.id.img_compass);
        TextView northView = (TextView) findViewById(R.id.txt_north);
        this.latitudeText = (TextView) findViewById(R.id.txt_lat);
        this.longitudeText = (TextView) findViewById(R.id.txt_long);
        this.settingsStore = new SettingsStore(this);
        // switchValue decides the coordinate visibility set just below.
        this.switchValue = this.settingsStore.getInt("switch_Value");
        this.settingsStore.getInt("Switch_location");
        this.settingsStore.getInt("Switch_angle");
        this.settingsStore.getInt("setting_value");

        // Trace: 2 hides both coordinate views but keeps their space (INVISIBLE), while 0 and 1
        // show them; any other value leaves the visibility from the layout.
        if (this.switchValue != 0) {
            if (this.switchValue == 1) {
                this.latitudeText.setVisibility(View.VISIBLE);
                this.longitudeText.setVisibility(View.VISIBLE);

            } else if (this.switchValue == 2) {
                this.latitudeText.setVisibility(View.INVISIBLE);
                this.longitudeText.setVisibility(View.INVISIBLE);
            }

        } else {
            this.latitudeText.setVisibility(View.VISIBLE);
            this.longitudeText.setVisibility(View.VISIBLE);
        }



        // The gift-box entry is shown only when the preference reads on, ignoring case; otherwise
        // it is invisible but still takes space.
        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) CompassActivity.this.findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) CompassActivity.this.findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CompassActivity.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout) CompassActivity.this.findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }
        loadCompassPreferences();
        // From API 23, location permissions are granted at run time, so they are asked for here;
        // on older releases they come with the install.
        if (Build.VERSION.SDK_INT >= 23) {
            requestLocationPermissions();
        }
        // The spinner is not cancelable, so it blocks the screen until onLocationResult dismisses
        // it on the first fix.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setProgress(0);
        this.progressDialog.show();
        // The sensor is created here, before onStart, so the start calls in onStart and onResume
        // find it non-null.
        startCompassSensor();
        // The client, request and callback must all exist before requestLocationUpdates;
        // onRequestPermissionsResult and onActivityResult reuse or replace these same fields.
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        createLocationCallback(this);
        // Updates start at once only when both location permissions are held or the release
        // predates run-time permissions; otherwise the grant path in onRequestPermissionsResult
        // registers them.
        if (Build.VERSION.SDK_INT < 23 || (ContextCompat.checkSelfPermission(CompassActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CompassActivity.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
        } else {
            requestLocationPermissions();
        }
        this.backButton = (ImageView) findViewById(R.id.imgBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CompassActivity.this.finish();
            }
        });

        // The listener is attached after show, but the dialog is only dismissed later by
        // onLocationResult, so the interstitial follows the first fix.
        this.progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AllAdsKeyPlace.ShowInterstitialAdsOnCreate(CompassActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left before its first fix still has its updates registered.
        this.locationClient.removeLocationUpdates(this.locationCallback);
    }

    /**
     * Always returns true, so the long press is consumed even when there is no fix yet and nothing
     * is shared.
     */
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.comp_activity_location_linearLayout:
            if (this.currentLocation != null) {
                // Example: a fix at 12.5, 77.25 gives the maps URL with daddr=12.5,77.25, sent as
                // plain text through a chooser.
                String str = "http://maps.google.com/maps?daddr=" + this.currentLocation.getLatitude() + "," + this.currentLocation.getLongitude();
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Location");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    startActivity(Intent.createChooser(intent, "choose one"));
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
            break;
        }
        return true;
    }

    public void onPause() {
        super.onPause();
        // Paired with the start calls in onStart and onResume, so the sensor runs only while the
        // screen is in the foreground.
        if (this.compassSensor != null) {
            this.compassSensor.stop();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request code 1 matches requestLocationPermissions. Only location is checked: the
            // camera, asked for with it, plays no part in the fix.
            case 1:
                // Both location permissions must be held; if either is denied, the toast is shown
                // and updates stay off.
                if (!hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                    Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The client, request and callback from onCreate are replaced before updates are
                // requested; the callback, which onCreate may have registered, is removed first.
                this.locationClient.removeLocationUpdates(this.locationCallback);
                this.locationClient = LocationServices.getFusedLocationProviderClient(this);
                createLocationRequest();
                createLocationCallback(this);
                // Repeats the grant test on the live permission state; on API 23 or later, if
                // either permission is still missing, the request is raised again instead of
                // registering updates.
                if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(CompassActivity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(CompassActivity.this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {

                    requestLocationPermissions();
                    return;
                } else {
                    this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
                    return;
                }
            default:
                return;
        }
    }

    public void onResume() {
        super.onResume();
        if (this.compassSensor != null) {
            this.compassSensor.start();
        }
    }

    public void onStart() {
        super.onStart();
        Log.d("CompassActivity", "start compass");
        if (this.compassSensor != null) {
            this.compassSensor.start();
        }
    }

    public void onStop() {
        super.onStop();
        if (this.compassSensor != null) {
            this.compassSensor.stop();
        }
    }

    public final void loadCompassPreferences() {
        SharedPreferences mshare = getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        boolean isChecked = mshare.getBoolean("value_switch", false);
    }

    public final void startCompassSensor() {

        // A new sensor replaces any earlier one, and the listener is attached here, before onStart
        // first calls start.
        this.compassSensor = new CompassSensor(this);
        this.compassSensor.setListener(createSensorListener());
    }

    public final CompassSensor.Listener createSensorListener() {
        // Each callback posts its work with runOnUiThread because it touches views, so the
        // listener works from whatever thread CompassSensor calls it on.
        return new CompassSensor.Listener() {

            @Override
            public void onSensorUnavailable() {

                CompassActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Guarded by unsupportedShown, so only the first report raises the dialog.
                        if (!CompassActivity.this.unsupportedShown) {
                            CompassActivity.showUnsupported(CompassActivity.this);
                        }
                    }
                });
            }

            @Override
            public void onOrientationChanged(final float[] values) {

                CompassActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        CompassActivity.updateOrientation(CompassActivity.this, values);
                    }
                });
            }

            @Override
            public void onAzimuthChanged(final float f) {

                CompassActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // The rotation and the label both use the same azimuth value, captured as
                        // final for the runnable.
                        CompassActivity.rotateCompass(CompassActivity.this, f);
                        CompassActivity.updateDirection(CompassActivity.this, f);
                    }
                });
            }
        };
    }

    public final void createLocationCallback(Context context) {
        // Each call replaces the field with a fresh callback, so a callback already registered
        // with the client can no longer be reached through locationCallback unless it is removed
        // first, as onRequestPermissionsResult does.
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                // Raised each time the client reports location as unavailable; Ok opens the
                // location-source settings with request code 1000, handled in onActivityResult,
                // and Cancel ends the screen.
                if (!locationAvailability.isLocationAvailable()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CompassActivity.this);
                    builder.setTitle("Please Enable Gps").setMessage(" Enable GPS and Internet Compulsory").setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            CompassActivity.this.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1000);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CompassActivity.this.finish();
                        }
                    });
                    builder.show();
                }
            }


            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation gives the newest fix in the batch; it fills currentLocation for
                // sharing and the two coordinate views.
                Location locat = locationResult.getLastLocation();
                CompassActivity.this.currentLocation = locat;
                Log.i("CompassActivity", "Location " + locat.toString());
                CompassActivity.this.latitudeText.setText("" + locat.getLatitude());
                CompassActivity.this.longitudeText.setText("" + locat.getLongitude());
                Log.i("CompActivity", locat.toString());
                // A failure to dismiss is only logged, so the coordinates stay shown and the
                // updates are still removed below.
                try {
                    CompassActivity.this.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // only one fix is needed, so stop the updates after the first result
                if (CompassActivity.this.locationClient != null) {
                    // Here this is the anonymous callback itself, the same object that was
                    // registered, so the removal matches it.
                    CompassActivity.this.locationClient.removeLocationUpdates(this);
                }

            }
        };
    }

    public void createLocationRequest() {
        // Intervals are in milliseconds: 2 and 1 with zero displacement ask for updates as often
        // as the provider can give them, and the callback removes itself after the first fix.
        this.locationRequest = new LocationRequest();
        this.locationRequest.setPriority(100);
        this.locationRequest.setInterval(2L);
        this.locationRequest.setFastestInterval(1L);
        this.locationRequest.setSmallestDisplacement(0.0f);
    }

    public void requestLocationPermissions() {
        // The camera is asked for together with location under request code 1, which
        // onRequestPermissionsResult matches.
        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
        if (!hasPermissions(this, permissions)) {
            if (!hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        }

    }

    /**
     * Returns false at the first permission not granted; a null context, a null array or an empty
     * list gives true. Example: fine granted and coarse denied gives false on the second check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
