/*
 * Checks the screen that shows the current coordinates and a reverse-geocoded address. Location
 * helpers and the DeviceGeocoder shadow come from LocationToolsTest. Each test sets the provider
 * state and the geocoder's answers before building the activity, then delivers a location and
 * reads the screen's text fields.
 */
package com.melbetra.callername.activity;

import static com.melbetra.callername.livelocation.LocationToolsTest.address;
import static com.melbetra.callername.livelocation.LocationToolsTest.fix;
import static com.melbetra.callername.livelocation.LocationToolsTest.gps;
import static com.melbetra.callername.livelocation.LocationToolsTest.grant;
import static com.melbetra.callername.livelocation.LocationToolsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.melbetra.callername.AppRunner;
import com.melbetra.callername.R;
import com.melbetra.callername.livelocation.LocationToolsTest.DeviceGeocoder;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job B.14: location details from the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class ActivityLocationDetailsTest {

    @Before
    public void setUp() {
        // Both permissions are granted up front, so the screen goes straight to listening for
        // locations instead of requesting access.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void eachFixShowsCoordinatesCityStateCountryAndAddressLines() {
        gps(true);
        // Answers are set before the screen exists, since the geocoder is consulted as soon as a
        // location reaches it.
        DeviceGeocoder.answers = Collections.singletonList(address("Surat", "Gujarat", "India", "Ring Road", "Surat, Gujarat 395002", "India"));
        ActivityLocationDetails screen = Robolectric.buildActivity(ActivityLocationDetails.class).setup().get();
        // Delivers a GPS location of 21.1959, 72.8302; the coordinates are shown exactly as given.
        gps(true, fix(21.1959, 72.8302));
        assertEquals("21.1959", text(screen, R.id.latitude));
        assertEquals("72.8302", text(screen, R.id.longitude));
        assertEquals("Surat", text(screen, R.id.fieldCity));
        assertEquals("Gujarat", text(screen, R.id.fieldState));
        assertEquals("India", text(screen, R.id.fieldCountry));
        assertEquals("Ring Road\nSurat, Gujarat 395002 [India].", text(screen, R.id.fieldAddressLine));
    }

    @Test
    public void networkOnlyFixShowsTheWholeAddressOfLineZero() {
        gps(false);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is on, so this location reaches the screen through that
        // provider.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        DeviceGeocoder.answers = Collections.singletonList(address("Surat", "Gujarat", "India", "Ring Road, Surat, Gujarat 395002, India"));
        ActivityLocationDetails screen = Robolectric.buildActivity(ActivityLocationDetails.class).setup().get();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(21.1959);
        fix.setLongitude(72.8302);
        shadowOf(manager).simulateLocation(fix);
        // Lets the listener callback posted to the main looper run before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21.1959", text(screen, R.id.latitude));
        assertEquals("Ring Road, Surat, Gujarat 395002, India", text(screen, R.id.fieldAddressLine));
    }

    @Test
    public void gpsOffAsksToEnableItEnableOpensSettingsCancelCloses() {
        gps(false);
        ActivityLocationDetails screen = Robolectric.buildActivity(ActivityLocationDetails.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppRunner.nextStarted().getAction());

        // Back from the settings with GPS still off: asked again.
        screen.onActivityResult(1000, 0, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
