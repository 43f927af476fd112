// Stand-in for PRDownloader's Error: why a download failed (a server answer or a connection/file problem).
package com.downloader;

public class Error {
    private final boolean serverError;
    private final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error{" + (serverError ? "server" : "connection") + ": " + message + '}';
    }
}
