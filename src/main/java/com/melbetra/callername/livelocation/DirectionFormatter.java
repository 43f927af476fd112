/*
 * Formats a heading as whole degrees plus a compass point.
 */
package com.melbetra.callername.livelocation;

import android.content.Context;

/**
 * Writes a heading as degrees and one of the eight compass points, e.g. "123° SE".
 */
public class DirectionFormatter {
    public static final String[] POINTS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    public DirectionFormatter(Context context) {
    }

    public String format(float azimuth) {
        // Wraps any value into 0 to 359, e.g. -10 gives 350. That gives (350 + 22.5) / 45 = 8.28,
        // truncated to 8, and 8 % 8 = 0 is N.
        int degrees = ((Math.round(azimuth) % 360) + 360) % 360;
        // Each point covers 45°, centred on it: N is 338° to 22°.
        return degrees + "° " + POINTS[(int) ((degrees + 22.5f) / 45f) % 8];
    }
}
