package com.infitack.rxretorfit2library;

import java.io.File;

/** Follows a download that is written to a file: progress (0-1), then the file or an error. */
public interface DownloadListener {
    default void onProgress(float progress) {
    }

    void onDownloadComplete(File file);

    void onError(String message);
}
