// Stand-in for PRDownloader's OnCancelListener: told when a download was cancelled (never, here: nothing cancels).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
