/*
 * Despite its name it is a Runnable, not a click listener: kind 0 passes index to
 * ChunkUploadMonitor.deliverProgress, and any other kind passes it to
 * FirmwareUpgradeMonitor.onPollTimeout, with target cast to match.
 */
package com.galroria.network.utils;

public final class ModelItemClickListener implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;

    public ModelItemClickListener(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChunkUploadManager.ChunkUploadMonitor.deliverProgress((ChunkUploadManager.ChunkUploadMonitor) target, index);
                return;
            default:
                FirmwareUpgradeMonitor.onPollTimeout((FirmwareUpgradeMonitor) target, index);
                return;
        }
    }
}
