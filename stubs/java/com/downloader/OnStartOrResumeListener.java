// Stand-in for PRDownloader's OnStartOrResumeListener: told when a download has started.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
