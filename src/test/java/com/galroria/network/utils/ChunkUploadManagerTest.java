/*
 * Checks which ChunkUploadManager listener callbacks fire when an upload starts after a cancel.
 * The test writes a three-byte temp file, records each callback as text, cancels, starts the
 * upload, drains the main looper and expects exactly one error with no progress or success.
 */
package com.galroria.network.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The chunked upload: what the listener hears. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChunkUploadManagerTest {

    /** An upload started on a manager whose upload was cancelled is refused through the listener, not thrown. */
    @Test
    public void anUploadAfterACancelIsRefusedThroughTheListener() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        List<String> heard = new ArrayList<>();
        ChunkUploadManager manager = new ChunkUploadManager("http://server.example/", RuntimeEnvironment.getApplication());
        manager.setListener(new ChunkUploadManager.Listener() {
            @Override
            public void onProgress(int progress) {
                heard.add("progress " + progress);
            }

            @Override
            public void onSuccess(String fileUrl) {
                heard.add("success " + fileUrl);
            }

            @Override
            public void onError(String error) {
                heard.add("error");
            }
        });
        // The cancel comes before the start, which is the order under test.
        manager.cancelUpload();
        manager.startUpload(file.getPath());
        // Runs callbacks posted to the main looper, so a posted error is in the list before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertEquals("[error]", heard.toString());
    }
}
