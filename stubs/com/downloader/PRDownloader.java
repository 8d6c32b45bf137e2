// Stand-in for PRDownloader (not served).
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL over HTTP into a file on a background thread, telling its listeners on the main
 * thread. Nothing here pauses or cancels a download.
 */
public class PRDownloader {
    public static Request download(String url, String dirPath, String fileName) {
        return new Request(url, new File(dirPath, fileName));
    }

    public static class Request {
        private final String url;
        private final File file;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnStartOrResumeListener startListener;
        private OnProgressListener progressListener;

        Request(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request build() {
            return this;
        }

        public Request setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            startListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so onPause never fires; nothing in this stub pauses a download,
         * unlike the library.
         */
        public Request setOnPauseListener(OnPauseListener listener) {
            return this;
        }

        /**
         * Dropped as well: onCancel is never called here.
         */
        public Request setOnCancelListener(OnCancelListener listener) {
            return this;
        }

        public Request setOnProgressListener(OnProgressListener listener) {
            progressListener = listener;
            return this;
        }

        public int start(OnDownloadListener listener) {
            if (startListener != null) main.post(startListener::onStartOrResume);
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    long total = connection.getContentLengthLong(), done = 0;
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                            out.write(buffer, 0, n);
                            done += n;
                            Progress progress = new Progress(done, total);
                            if (progressListener != null && total > 0) main.post(() -> progressListener.onProgress(progress));
                        }
                    } finally {
                        connection.disconnect();
                    }
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    main.post(() -> listener.onError(new Error(e.toString())));
                }
            }).start();
            // The id comes from the URL alone, so two requests for one URL into different files
            // share it; the library derives its id from the URL, folder and file name.
            return url.hashCode();
        }
    }
}
