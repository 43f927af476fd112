// Stand-in for Google Play services' ConnectionResult: a connection status code (0 = SUCCESS).
package com.google.android.gms.common;

/**
 * Lacks the library's getErrorCode and hasResolution.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
