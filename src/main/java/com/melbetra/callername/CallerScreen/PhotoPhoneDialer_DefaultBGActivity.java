/*
 * Screen that lists the default keypad backgrounds, each row painted with its own drawable, and
 * marks the one in use. showBackgrounds redraws the list from the stored values after every tap. A
 * row is marked only when "type" is "default", so after a gallery or theme background none is
 * marked, even though "defaultBG" keeps its index.
 */
package com.melbetra.callername.CallerScreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melbetra.callername.R;

/**
 * Default backgrounds of the photo dialer's keypad. The choice goes to the "sharedPrefs" file:
 * "type" = "default" and its index under "defaultBG", the file and "type" key
 * PhotoPhoneDialer_HomeActivity writes a gallery background to.
 */
public class PhotoPhoneDialer_DefaultBGActivity extends AppCompatActivity {
    /**
     * KeypadFragment indexes this array with the stored "defaultBG" and also uses the entry as its
     * fallback image, so the order matters to both screens.
     */
    public static final int[] BACKGROUNDS = {R.drawable.dialer_bg_blue, R.drawable.dialer_bg_green,
            R.drawable.dialer_bg_sunset, R.drawable.dialer_bg_night};
    private static final String[] NAMES = {"Blue", "Green", "Sunset", "Night"};
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer_default_bg);
        findViewById(R.id.dialerBgBack).setOnClickListener(v -> finish());
        list = findViewById(R.id.dialerBgList);
        showBackgrounds();
    }

    private void showBackgrounds() {
        SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        // A missing "type" counts as default, matching KeypadFragment's own fallback.
        boolean isDefault = prefs.getString("type", "default").equals("default");
        int chosen = prefs.getInt("defaultBG", 0);
        list.removeAllViews();
        for (int i = 0; i < BACKGROUNDS.length; i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.dialer_bg_row, list, false);
            row.setBackgroundResource(BACKGROUNDS[i]);
            // Example: type "gallery" with defaultBG 2 shows no row as selected.
            row.setText(isDefault && chosen == i ? NAMES[i] + "  ✓ Selected" : NAMES[i]);
            int index = i;
            row.setOnClickListener(v -> {
                // Both keys are written in one edit, so a tap moves the keypad off a gallery or
                // theme picture and onto this background.
                prefs.edit().putString("type", "default").putInt("defaultBG", index).apply();
                Toast.makeText(this, "Background Selected", Toast.LENGTH_SHORT).show();
                showBackgrounds();
            });
            list.addView(row);
        }
    }
}
