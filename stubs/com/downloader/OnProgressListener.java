// Stand-in for PRDownloader (not served): told of the bytes fetched so far.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
