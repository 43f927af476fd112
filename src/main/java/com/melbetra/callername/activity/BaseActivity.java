package com.melbetra.callername.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of most app screens. A subclass may build itself through the two hooks instead of
 * overriding onCreate: set_layout_shuffle gives the layout (0 sets none) and set_onCreate_shuffle
 * runs once it is set.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = set_layout_shuffle();
        if (layout != 0) {
            setContentView(layout);
        }
        set_onCreate_shuffle();
    }

    public int set_layout_shuffle() {
        return 0;
    }

    public void set_onCreate_shuffle() {
    }
}
