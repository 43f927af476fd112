/*
 * Gives subclasses a fixed creation order: super.onCreate first, then the layout from getLayoutId,
 * then onCreateScreen.
 */
package com.melbetra.callername.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of most app screens. A subclass may build itself through the two hooks instead of
 * overriding onCreate: getLayoutId gives the layout (0 sets none) and onCreateScreen runs once
 * it is set.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutId();
        if (layout != 0) {
            setContentView(layout);
        }
        // Runs even when no layout was set, so a subclass that returns 0 can set its own content
        // here.
        onCreateScreen();
    }

    public int getLayoutId() {
        return 0;
    }

    public void onCreateScreen() {
    }
}
