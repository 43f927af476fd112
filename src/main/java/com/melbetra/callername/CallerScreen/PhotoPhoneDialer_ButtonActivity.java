/*
 * Screen that lists each keypad button style with three sample keys and marks the stored choice.
 * showStyles rebuilds the whole list from the preference every time it is called. A row tap stores
 * that row's index and calls showStyles again, so the check mark moves.
 */
package com.melbetra.callername.CallerScreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melbetra.callername.R;

/**
 * Button styles of the photo dialer's keypad. The chosen index is stored under "button" in the
 * "sharedPrefs" file, next to the keypad background.
 */
public class PhotoPhoneDialer_ButtonActivity extends AppCompatActivity {
    /**
     * The stored value is an index into this array, which KeypadFragment reads too; reordering it
     * changes the style existing users see, and NAMES must stay in the same order.
     */
    public static final int[] STYLES = {R.drawable.dialer_btn_glass, R.drawable.dialer_btn_blue,
            R.drawable.dialer_btn_green, R.drawable.dialer_btn_ring};
    private static final String[] NAMES = {"Glass", "Blue", "Green", "Ring"};
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialer_button_style);
        findViewById(R.id.dialerButtonBack).setOnClickListener(v -> finish());
        list = findViewById(R.id.dialerButtonList);
        showStyles();
    }

    private void showStyles() {
        SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        // Index 0, Glass, is shown as selected until a choice has been stored.
        int chosen = prefs.getInt("button", 0);
        // Cleared first because every tap rebuilds the rows; without this, rows would pile up.
        list.removeAllViews();
        for (int i = 0; i < STYLES.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.dialer_button_row, list, false);
            row.findViewById(R.id.sampleKey1).setBackgroundResource(STYLES[i]);
            row.findViewById(R.id.sampleKey2).setBackgroundResource(STYLES[i]);
            row.findViewById(R.id.sampleKey3).setBackgroundResource(STYLES[i]);
            ((TextView) row.findViewById(R.id.styleName)).setText(chosen == i ? NAMES[i] + "\n✓ Selected" : NAMES[i]);
            // Copied into an effectively final local so each lambda captures its own row's index.
            int index = i;
            row.setOnClickListener(v -> {
                // apply updates the in-memory map at once, so the showStyles call below already
                // sees the new index.
                prefs.edit().putInt("button", index).apply();
                Toast.makeText(this, "Button Style Selected", Toast.LENGTH_SHORT).show();
                showStyles();
            });
            list.addView(row);
        }
    }
}
