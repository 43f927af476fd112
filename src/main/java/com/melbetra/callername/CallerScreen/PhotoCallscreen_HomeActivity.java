/*
 * Menu activity that only starts one of three other screens from its tiles and closes itself from
 * the back button; it keeps no state.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melbetra.callername.R;

/**
 * Photo caller-screen home: tiles to the theme store, the downloaded themes and the caller-screen
 * settings.
 */
public class PhotoCallscreen_HomeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_callscreen_home);
        findViewById(R.id.callscreenHomeBack).setOnClickListener(v -> finish());
        // This activity stays on the back stack under the opened screen, so back returns here.
        findViewById(R.id.tileThemeStore).setOnClickListener(v -> startActivity(new Intent(this, NewDiffernetCallerActivity.class)));
        findViewById(R.id.tileDownloaded).setOnClickListener(v -> startActivity(new Intent(this, DownloadedCallerActivity.class)));
        findViewById(R.id.tileCallerSettings).setOnClickListener(v -> startActivity(new Intent(this, PhotoCallerScreen_SettingsActivity.class)));
    }
}
