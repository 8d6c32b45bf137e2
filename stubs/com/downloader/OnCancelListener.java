// Stand-in for PRDownloader (not served): told when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
