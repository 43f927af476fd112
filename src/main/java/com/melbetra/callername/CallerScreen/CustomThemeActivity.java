/*
 * Screen that reads the stored custom-photo JSON from preferences, filters and reverses the list,
 * and shows it in a three-column ThemeAdapter grid with an empty-state view.
 */
package com.melbetra.callername.CallerScreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbetra.callername.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * All custom photos: the list NewDiffernetCallerActivity saves under "custom" in the "CUSTOM"
 * file, newest first and without its "ADD" placeholder. A tap opens the preview (type "custom").
 */
public class CustomThemeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_theme);
        findViewById(R.id.customThemeBack).setOnClickListener(v -> finish());

        ArrayList<Theme> photos = new ArrayList<>();
        // The "" default means nothing has been saved yet, and only then is Gson skipped.
        String json = getSharedPreferences("CUSTOM", MODE_PRIVATE).getString("custom", "");
        if (!json.isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Theme objects instead of maps.
            ArrayList<Theme> stored = new Gson().fromJson(json, new TypeToken<ArrayList<Theme>>() {
            }.getType());
            for (Theme theme : stored) {
                if (!theme.getName().equalsIgnoreCase("ADD")) {
                    photos.add(theme);
                }
            }
        }
        // Example: stored A, ADD, B, C becomes A, B, C after filtering and is shown as C, B, A.
        Collections.reverse(photos);

        RecyclerView grid = findViewById(R.id.customGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new ThemeAdapter(this, photos, "custom"));
        // The empty view appears only when the filtered list has no photos, including when only
        // the placeholder was stored.
        findViewById(R.id.customEmpty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
