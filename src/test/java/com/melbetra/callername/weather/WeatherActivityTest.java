/*
 * Runs WeatherActivity under Robolectric against the stub server, which starts once for the class
 * and stops after it. Each test builds and sets up the screen, then runs the looper through
 * AppRunner.runUntil until the progress dialog is gone. The checks therefore only run after the
 * weather request has either answered or failed.
 */
package com.melbetra.callername.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melbetra.callername.AppRunner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The current weather for the city from the weather service (stub server). */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void currentWeatherFillsEveryField() {
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // assertTrue fails the test if the dialog still showed when the 10000 bound ran out.
        assertTrue(AppRunner.runUntil(() -> !screen.progressDialog.isShowing(), 10000));
        TextView[] fields = {screen.tv_humidity, screen.tv_wind, screen.tv_pressure, screen.tv_cloudcover, screen.tv_visibility,
                screen.tv_feelslike, screen.tv_tempreture, screen.tv_smoke, screen.tv_citycountry, screen.tv_sunrise, screen.tv_sunset, screen.tv_date};
        for (TextView field : fields) {
            assertFalse(field.getText().toString().isEmpty());
        }
        assertEquals("Surat, IN", screen.tv_citycountry.getText().toString());
        assertEquals("33 °C", screen.tv_tempreture.getText().toString());
        assertEquals("haze", screen.tv_smoke.getText().toString());
        // The icon gets its own wait because its drawable may arrive after the text fields are
        // filled.
        assertTrue(AppRunner.runUntil(() -> screen.icon.getDrawable() != null, 5000));
    }

    @Test
    public void aFailedRequestDismissesTheLoadingDialog() {
        String url = System.getProperty("openweathermap.url");
        // Appending a path the stub server does not serve makes the request fail. The finally
        // block puts the property back so later tests in the same JVM reach the server again.
        System.setProperty("openweathermap.url", url + "/nowhere");
        try {
            WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
            assertTrue(AppRunner.runUntil(() -> !screen.progressDialog.isShowing(), 10000));
            // An empty city text shows that the failure left the fields untouched while still
            // dismissing the dialog.
            assertEquals("", screen.tv_citycountry.getText().toString());
        } finally {
            System.setProperty("openweathermap.url", url);
        }
    }
}
