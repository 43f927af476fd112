/*
 * A View.OnClickListener base class that debounces clicks on the elapsed-realtime clock and hands
 * the accepted clicks to performClick.
 */
package com.sdk.ads;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on one click and ignores any further click within a second of it,
 * so a double tap opens one dialog, not two.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime = -1;

    @Override
    public final void onClick(View v) {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or shut the
        // one-second window.
        long now = SystemClock.elapsedRealtime();
        // -1 means no click yet, so the first click always passes. Example: clicks at 5000, 5600
        // and 6100 ms; the second is dropped, and the third passes because 1100 ms have gone by
        // since the last accepted click.
        if (lastClickTime != -1 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        performClick(v);
    }

    public abstract void performClick(View v);
}
