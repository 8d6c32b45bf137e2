/*
 * Attaches a listener to the shared BLE scan. It joins a scan that is already running, or else
 * starts one that carries the listener, and logs which path it took.
 */
package com.galroria.network.utils;

import androidx.annotation.NonNull;

public final class SharedBleScanBootstrapper {

    private SharedBleScanBootstrapper() {
    }

    public interface ScanLogger {
        void log(@NonNull String line);
    }

    public interface SharedScanController<ListenerT> {
        boolean isScanning();

        void registerListener(@NonNull ListenerT listener);

        void startScan(long timeoutMillis, @NonNull ListenerT listener);
    }

    public static <ListenerT> void ensureAttached(
            @NonNull SharedScanController<ListenerT> controller,
            @NonNull ListenerT listener,
            long timeoutMillis,
            @NonNull String sourceTag,
            @NonNull ScanLogger logger) {
        if (controller.isScanning()) {
            // The scan is already running, so only the listener is added. The timeout is ignored
            // and no new scan is started.
            controller.registerListener(listener);
            logger.log(sourceTag + ": reuse shared scan stream, scanning=true");
            return;
        }
        logger.log(sourceTag + ": no active shared scan, bootstrap shared scan for "
                + timeoutMillis + " ms");
        // The listener is handed to startScan itself rather than registered separately.
        controller.startScan(timeoutMillis, listener);
    }
}
