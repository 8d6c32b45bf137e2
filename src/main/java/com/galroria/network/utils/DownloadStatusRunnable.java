/*
 * Carries one download-status outcome to FirmwareUpgradeMonitor$1. Kind 0 calls deliverFailure
 * with payload as a String, and any other kind calls deliverResponse with payload as a
 * SwanRomDownloadStatusResultBean; progress passes through unchanged in both cases.
 */
package com.galroria.network.utils;

import com.pelbevia.android.cling.entity.SwanRomDownloadStatusResultBean;

public final class DownloadStatusRunnable implements Runnable {
    public final int kind;
    public final FirmwareUpgradeMonitor$1 listener;
    public final int progress;
    public final Object payload;

    public DownloadStatusRunnable(FirmwareUpgradeMonitor$1 listener, int progress, Object payload, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.progress = progress;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                String text = (String) this.payload;
                FirmwareUpgradeMonitor$1.deliverFailure(listener, progress, text);
                return;
            // payload must match kind because it is cast here; a mismatch throws
            // ClassCastException.
            default:
                SwanRomDownloadStatusResultBean result = (SwanRomDownloadStatusResultBean) this.payload;
                FirmwareUpgradeMonitor$1.deliverResponse(listener, progress, result);
                return;
        }
    }
}
