/*
 * Wraps a Context only to report the running app's package name, which it reads on each call.
 */
package com.sdk.ads;

import android.content.Context;

/**
 * The package name the ads report as their source: the running app's.
 */
public class Shared {

    private final Context context;

    public Shared(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
