/*
 * Runs the location tools from their screens under Robolectric, with a Geocoder shadow that
 * answers from a static address list and records which thread asked. Helpers build addresses and
 * GPS fixes, switch providers and push fixes through the shadow LocationManager, moving the main
 * looper's clock between fixes. setUp resets the geocoder answers and the shared hotlink list,
 * grants location and camera permissions and turns providers on, so every test starts from one
 * device state and tests that need a denial revoke it themselves. The tests cover the dashboard,
 * live location, the compass, direction text and address lookup from typed coordinates.
 */
package com.melbetra.callername.livelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melbetra.callername.AppRunner;
import com.melbetra.callername.LiveLocAddressActivity;
import com.melbetra.callername.R;
import com.melbetra.callername.utills.AppUtils;
import com.melbetra.callername.weather.WeatherActivity;
import com.sdk.ads.sdkData.AllHotlink;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The tools dashboard, live location, compass and address lookup, run from their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationToolsTest.DeviceGeocoder.class)
public class LocationToolsTest {

    /** The device's geocoder: every Geocoder answers the addresses set here (the screens make a new Geocoder per lookup). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static so every Geocoder instance shares one answer set; setUp replaces it with an empty
         * list.
         */
        public static List<Address> answers = new ArrayList<>();
        /**
         * The thread of the latest lookup, letting a test check the lookup ran off the main
         * thread.
         */
        public static Thread thread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            thread = Thread.currentThread();
            // Returns at most maxResults entries as a fresh list: one stored answer with
            // maxResults 5 gives one address, and no answers give an empty list.
            return new ArrayList<>(answers.subList(0, Math.min(maxResults, answers.size())));
        }
    }

    /**
     * Address lines take indexes 0, 1, ... in the order given.
     */
    public static Address address(String city, String state, String country, String... lines) {
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        for (int i = 0; i < lines.length; i++) {
            address.setAddressLine(i, lines[i]);
        }
        return address;
    }

    /** Sets the GPS and network providers on or off and hands in the given fixes a minute apart, as the device would. */
    public static void gps(boolean on, Location... fixes) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        for (Location fix : fixes) {
            // Advancing 61 s keeps each gap strictly over a minute and also runs any delayed
            // main-thread work due in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // Stamps the fix with the advanced clocks, so it carries current times instead of
            // zeros.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
            // Runs the listener callbacks the simulated fix queued on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * No time is set here; gps() stamps each fix as it is delivered.
     */
    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Assumes the id names a TextView; any other view type throws ClassCastException.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Before
    public void setUp() {
        DeviceGeocoder.answers = new ArrayList<>();
        // hotlinkList is static app state; clearing it means the grid shows only what a test adds.
        AppUtils.hotlinkList.clear();
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Providers start on with no fix delivered.
        gps(true);
    }

    @Test
    public void dashboardTilesOpenTheToolsAndTheHotlinkGridShowsOnline() {
        AppUtils.hotlinkList.add(new Gson().fromJson("{\"AppName\":\"Photo Editor\",\"PackageName\":\"com.example.photo\"}", AllHotlink.class));
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Parallel arrays: tile i must start tool i.
        int[] tiles = {R.id.iv_livelocation, R.id.iv_compass, R.id.iv_findaddress, R.id.iv_liveweather};
        Class<?>[] tools = {LiveLocAddressActivity.class, CompassActivity.class, FindAddressActivity.class, WeatherActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            assertEquals(tools[i].getName(), AppRunner.nextStarted().getComponent().getClassName());
        }
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.llBottom).getVisibility());
        RecyclerView grid = dashboard.findViewById(R.id.recyclerView_Trending);
        assertTrue(AppRunner.texts(grid).contains("Photo Editor"));
        grid.getChildAt(0).performClick();
        // Tapping a hotlink opens its store page, built from the package name.
        assertEquals("market://details?id=com.example.photo", AppRunner.nextStarted().getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a dashboard built afterwards hides its bottom grid.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void liveLocationShowsEachFixWithItsFirstAddressLine() {
        DeviceGeocoder.answers = Collections.singletonList(address("Surat", "Gujarat", "India", "Ring Road, Surat, Gujarat 395002, India"));
        Activity screen = Robolectric.buildActivity(LiveLocAddressActivity.class).setup().get();
        gps(true, fix(21.1959, 72.8302));
        // The lookup runs off the main thread, which stays free; the views follow once it ends.
        assertTrue(AppRunner.runUntil(() -> "Ring Road, Surat, Gujarat 395002, India".equals(text(screen, R.id.fieldAddressLine)), 5000));
        // Identity check: the lookup thread must differ from the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), DeviceGeocoder.thread);
        assertEquals("21.1959", text(screen, R.id.latitude));
        assertEquals("72.8302", text(screen, R.id.longitude));

        // New answers and a new fix: the screen must look up again for each fix, not keep the
        // first address.
        DeviceGeocoder.answers = Collections.singletonList(address("Mumbai", "Maharashtra", "India", "Marine Drive, Mumbai 400020, India"));
        gps(true, fix(19.0144, 72.8479));
        assertTrue(AppRunner.runUntil(() -> "Marine Drive, Mumbai 400020, India".equals(text(screen, R.id.fieldAddressLine)), 5000));
        assertEquals("19.0144", text(screen, R.id.latitude));
    }

    @Test
    public void liveLocationWithGpsOffAsksToEnableIt() {
        // Providers off before the screen starts, so it opens the enable-location dialog.
        gps(false);
        Activity screen = Robolectric.buildActivity(LiveLocAddressActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button opens location settings and the screen stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRunner.nextStarted().getAction());
        assertFalse(screen.isFinishing());

        // A second screen shows the same dialog; its negative button finishes that screen.
        Activity other = Robolectric.buildActivity(LiveLocAddressActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void compassTurnsWithTheSensorsTakesOneFixAndSharesIt() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Sensors are registered before the activity is built, so they are present when the
        // activity looks them up.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        CompassActivity screen = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // A key never stored reads 0, which shows the coordinates.
        assertEquals(0, screen.switchValue);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_lat).getVisibility());

        // Flat on the table, magnetic north behind the device's right-hand side: it points south-west.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{20f, -20f, -40f}).build());
        // Heading 225° reads as SW, and the dial turns by the negative of the heading, within half
        // a degree.
        assertEquals("225° SW", text(screen, R.id.txt_north));
        assertEquals(-225f, screen.findViewById(R.id.img_compass).getRotation(), 0.5f);

        // A progress dialog stays up until the first fix arrives.
        assertTrue(screen.progressDialog.isShowing());
        // Two fixes are sent, but the first one is what shows: the compass keeps only its first
        // fix.
        gps(true, fix(21.1959, 72.8302), fix(19.0144, 72.8479));
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("21.1959", text(screen, R.id.txt_lat));
        assertEquals("72.8302", text(screen, R.id.txt_long));

        // A long click on the location row starts a chooser whose wrapped intent is ACTION_SEND,
        // carrying a maps link with the first fix's coordinates.
        screen.findViewById(R.id.comp_activity_location_linearLayout).performLongClick();
        Intent share = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://maps.google.com/maps?daddr=21.1959,72.8302", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void compassWithoutSensorsSaysSoOnce() {
        // Pausing and resuming runs the resume path again; the unsupported-compass alert must
        // still have been shown only once.
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        controller.pause().resume();
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog
                    && "Your Device Dosen't Support the compass".equals(String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage()))) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /** Location granted earlier (e.g. on the live-location screen), camera granted at the compass's prompt. */
    @Test
    public void compassStopsUpdatesAfterTheFirstFixWhenPermissionIsGrantedOnScreen() {
        // The camera is revoked so the compass prompts; location stays granted from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        CompassActivity screen = Robolectric.buildActivity(CompassActivity.class).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        grant(Manifest.permission.CAMERA);
        // No prompt is shown under Robolectric, so the grant is made first and the result
        // delivered by hand; 0 is PERMISSION_GRANTED for all three.
        screen.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0});
        // Of the two fixes only the first is shown, meaning updates stop after it.
        gps(true, fix(21.1959, 72.8302), fix(19.0144, 72.8479));
        assertEquals("21.1959", text(screen, R.id.txt_lat));
        assertEquals("72.8302", text(screen, R.id.txt_long));
    }

    /** First launch: location granted at the compass's prompt, the camera denied. */
    @Test
    public void compassTakesItsFixWhenOnlyTheCameraIsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        CompassActivity screen = Robolectric.buildActivity(CompassActivity.class).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // -1 is PERMISSION_DENIED, here for the camera only; the location grants alone must still
        // produce a fix.
        screen.onRequestPermissionsResult(1, asked, new int[]{0, 0, -1});
        gps(true, fix(21.1959, 72.8302));
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("21.1959", text(screen, R.id.txt_lat));
    }

    /** Left before the first fix, after the camera prompt: no callback stays to take a fix. */
    @Test
    public void compassLeftBeforeItsFirstFixTakesNone() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity screen = controller.get();
        grant(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(1, shadowOf(screen).getLastRequestedPermission().requestedPermissions, new int[]{0, 0, 0});
        // Destroyed before any fix, so the fix sent next must leave currentLocation null.
        controller.pause().stop().destroy();
        gps(true, fix(21.1959, 72.8302));
        assertNull(screen.currentLocation);
    }

    @Test
    public void directionTextNamesTheNearestOfEightPoints() {
        // Each of the eight points covers 45° centred on it: 22 stays N and 23 turns NE across the
        // 22.5° edge, 123.4 rounds to 123 within SE's 112.5–157.5, 337.6 shows 338 yet is still N,
        // 359.7 rounds to 0, and -90 wraps to 270 W.
        DirectionFormatter formatter = new DirectionFormatter(RuntimeEnvironment.getApplication());
        assertEquals("123° SE", formatter.format(123.4f));
        assertEquals("22° N", formatter.format(22f));
        assertEquals("23° NE", formatter.format(23f));
        assertEquals("338° N", formatter.format(337.6f));
        assertEquals("0° N", formatter.format(359.7f));
        assertEquals("270° W", formatter.format(-90f));
    }

    @Test
    public void findAddressShowsTheLinesForTypedCoordinatesAndClearEmptiesAll() {
        DeviceGeocoder.answers = Collections.singletonList(address("Surat", "Gujarat", "India", "Ring Road", "Surat, Gujarat 395002"));
        FindAddressActivity screen = Robolectric.buildActivity(FindAddressActivity.class).setup().get();
        screen.latitudeInput.setText("21.1959");
        screen.longitudeInput.setText("72.8302");
        screen.findViewById(R.id.tv_getaddress).performClick();
        // Every address line is followed by a newline, the last one included.
        assertEquals("Ring Road\nSurat, Gujarat 395002\n", text(screen, R.id.tv_address));

        // Clear empties both inputs and the address text.
        screen.findViewById(R.id.tv_clear).performClick();
        assertEquals("", screen.latitudeInput.getText().toString());
        assertEquals("", screen.longitudeInput.getText().toString());
        assertEquals("", text(screen, R.id.tv_address));
    }

    @Test
    public void findAddressInputChecks() {
        FindAddressActivity screen = Robolectric.buildActivity(FindAddressActivity.class).setup().get();
        EditText latitude = screen.latitudeInput;
        EditText longitude = screen.longitudeInput;
        View get = screen.findViewById(R.id.tv_getaddress);

        // With both fields empty only the latitude is flagged; checking stops at the first empty
        // field.
        get.performClick();
        assertEquals("Enter a Valid Value", String.valueOf(latitude.getError()));
        assertNull(longitude.getError());

        latitude.setText("21.1959");
        get.performClick();
        assertNull(latitude.getError());
        assertEquals("Enter a Valid Value", String.valueOf(longitude.getError()));

        // A non-numeric value raises a toast and leaves the address text empty.
        longitude.setText("east");
        get.performClick();
        assertEquals("Please Enter Valide Latitude or Longitude", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.tv_address));

        // Valid input with no geocoder answers shows the not-found message.
        longitude.setText("72.8302");
        get.performClick();
        assertEquals("Address Not Found..!!", text(screen, R.id.tv_address));
    }
}
