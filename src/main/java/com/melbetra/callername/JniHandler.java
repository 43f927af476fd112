/*
 * Small helpers marked @Keep so code shrinking leaves them in place: the device's Android release
 * string, a logger that sends messages containing "error" in any case to the error log, and the
 * runtime's free heap in bytes.
 */
package com.melbetra.callername;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

public class JniHandler {
    private final static String TAG = "JniHandler";

    @Keep
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    @Keep
    private void updateStatus(String message) {
        if (message.toLowerCase().contains("error")) {
            Log.e(TAG, "Native Err: " + message);
        } else {
            Log.i(TAG, "Native Msg: " + message);
        }
    }

    @Keep
    public long getRuntimeMemorySize() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.freeMemory();
    }
}
