/*
 * Screen that turns the caller announcer service on and off and links to its voice settings. The
 * switch state lives in PreferenceStore under KEY_ON. onResume copies that state into the switch
 * while the listener is detached, and the listener passes user changes to setAnnouncer.
 * setAnnouncer stores the choice first, then either stops the service or requests any missing
 * permissions and starts the service in the foreground.
 */
package com.melbetra.callername.CallerAnnouncer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.melbetra.callername.CallerAnnouncer.recivers.TextToSpeechServices;
import com.melbetra.callername.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Announcer home: the switch turns the announcer (TextToSpeechServices) on or off and is
 * remembered; the button opens the voice settings.
 */
public class HomeScreenActivity extends AppCompatActivity {
    /**
     * What the announcer needs: the phone state, the incoming number, the contact names and its notification.
     */
    public static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS", "android.permission.POST_NOTIFICATIONS"};

    public SwitchCompat announcerSwitch;

    public final CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setAnnouncer(isChecked);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcer_home);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        findViewById(R.id.announcerSettings).setOnClickListener(view -> startActivity(new Intent(this, AudioSettingActivity.class)));
        this.announcerSwitch = findViewById(R.id.announcerSwitch);
    }

    /**
     * The switch shows the stored state; the service clears it when it is stopped from elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Detaching first keeps setChecked from firing setAnnouncer, which would otherwise stop or
        // restart the service just from showing the stored state.
        this.announcerSwitch.setOnCheckedChangeListener(null);
        // get returns null when KEY_ON was never stored; Boolean.TRUE.equals turns that into false
        // instead of failing on unboxing.
        this.announcerSwitch.setChecked(Boolean.TRUE.equals(PreferenceStore.get(this, PreferenceStore.KEY_ON)));
        this.announcerSwitch.setOnCheckedChangeListener(this.switchListener);
    }

    public void setAnnouncer(boolean on) {
        // The choice is stored before anything else, so the switch shows the same state at the
        // next resume whatever the permission outcome.
        PreferenceStore.put(this, PreferenceStore.KEY_ON, on);
        Intent service = new Intent(this, TextToSpeechServices.class);
        if (!on) {
            stopService(service);
            return;
        }
        List<String> missing = new ArrayList<>();
        // Example: with only READ_CONTACTS denied, missing holds just that one name and only it is
        // requested.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install time.
        if (!missing.isEmpty() && Build.VERSION.SDK_INT >= 23) {
            // Request code 1; the service start below does not wait for the user's answer to this
            // request.
            requestPermissions(missing.toArray(new String[0]), 1);
        }
        // startForegroundService requires the service to call startForeground soon after it
        // starts; TextToSpeechServices does so in its onCreate.
        ContextCompat.startForegroundService(this, service);
    }
}
