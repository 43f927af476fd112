// Stand-in for PRDownloader's OnPauseListener: told when a download was paused (never, here: nothing pauses).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
