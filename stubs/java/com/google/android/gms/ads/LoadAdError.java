// Stand-in for Google Mobile Ads' LoadAdError: the error every load reports here (code 3, no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    /**
     * The library's constructor also takes a cause and response info.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: hands "no fill" to report later on the main looper, as the service would answer after its round trip. */
    public static void postNoFill(Consumer<LoadAdError> report) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> report.accept(error));
    }
}
