// Stand-in for PRDownloader's DownloadRequest: start() fetches the URL (http(s) or file) on a background thread into
// "<dirPath>/<fileName>.temp", renamed to the file name once complete; start, progress, complete and error are reported on
// the main thread. Progress is reported at each whole percent, when the length is known.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Returns the download's id at once; the work happens on its own thread. */
    public int start(OnDownloadListener listener) {
        // Ids come from a counter, so starting the same url, dirPath and fileName twice gives two
        // ids. The real library derives the id from those three values.
        int id = nextId.getAndIncrement();
        Thread worker = new Thread(() -> {
            mainHandler.post(() -> {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            });
            Error error = fetch();
            mainHandler.post(() -> {
                if (error == null) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError(error);
                }
            });
        }, "PRDownloader-" + id);
        worker.setDaemon(true);
        worker.start();
        return id;
    }

    private Error fetch() {
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        try {
            URLConnection connection = new URL(url).openConnection();
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection) connection;
                int code = http.getResponseCode();
                if (code >= 400) {
                    http.disconnect();
                    return new Error(true, "HTTP " + code + " " + http.getResponseMessage());
                }
            }
            long total = connection.getContentLengthLong();
            dir.mkdirs();
            // The .temp file is always written from its first byte. Unlike the real library with
            // its database enabled, no partial file is resumed.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long reported = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // One report per whole percent, so a large file does not flood the main thread.
                    if (onProgressListener != null && total > 0 && done * 100 / total != reported) {
                        reported = done * 100 / total;
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                throw new IOException("Cannot move " + temp + " to " + target);
            }
            return null;
        } catch (IOException | RuntimeException e) {
            temp.delete();
            return new Error(false, String.valueOf(e));
        }
    }
}
