// Stand-in for PRDownloader's OnProgressListener: told when bytes have arrived.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
