// Stand-in for PRDownloader: downloads a URL into dirPath/fileName on a background thread, with callbacks on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        // The context is ignored, and no download here reads the config.
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Only a paused download can be resumed, and nothing here pauses one, so a running or finished id is left as it is. */
    public static void resume(int downloadId) {
    }
}
