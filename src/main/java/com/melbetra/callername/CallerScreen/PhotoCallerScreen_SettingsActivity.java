/*
 * Settings screen that binds three switches one-to-one to SharedPref flags and writes each change
 * back as soon as the switch is toggled.
 */
package com.melbetra.callername.CallerScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melbetra.callername.R;

/**
 * Caller-screen settings: flash and vibration on an incoming call, and a random caller video.
 * They are the SharedPref values DashboardPreviewActivity and the "set caller" screens use.
 */
public class PhotoCallerScreen_SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_screen_settings);
        // One SharedPref serves all three switches; each setter applies its value at once, so no
        // save step is needed when leaving.
        SharedPref sharedPref = new SharedPref(this);
        findViewById(R.id.callerSettingsBack).setOnClickListener(v -> finish());

        // Each switch shows the stored value before its listener is attached.
        SwitchCompat flash = findViewById(R.id.switchFlash);
        flash.setChecked(sharedPref.getDFlash());
        // All three switches show off when nothing is stored, since SharedPref's getters fall back
        // to false.
        flash.setOnCheckedChangeListener((button, isChecked) -> sharedPref.setDFlash(isChecked));

        SwitchCompat vibration = findViewById(R.id.switchVibration);
        vibration.setChecked(sharedPref.getDVibration());
        vibration.setOnCheckedChangeListener((button, isChecked) -> sharedPref.setDVibration(isChecked));

        SwitchCompat randomVideo = findViewById(R.id.switchRandomVideo);
        randomVideo.setChecked(sharedPref.getRandomVideo());
        randomVideo.setOnCheckedChangeListener((button, isChecked) -> sharedPref.setRandomVideo(isChecked));
    }
}
