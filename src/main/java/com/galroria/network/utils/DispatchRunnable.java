/*
 * Runs one of four deferred static calls on ChunkUploadManager types or BleAutoConnectCoordinator,
 * chosen by kind, after casting target and arg to the types that call takes.
 */
package com.galroria.network.utils;

import com.clj.fastble.data.BleDevice;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChunkUploadManager$ChunkUploadMonitor$1.deliverSuccess((ChunkUploadManager$ChunkUploadMonitor$1) target, (String) arg);
                return;
            case 1:
                BleAutoConnectCoordinator.readNameAfterConnect((BleAutoConnectCoordinator) target, (BleDevice) arg);
                return;
            case 2:
                BleAutoConnectCoordinator.pauseOnHotspotPrompt((BleAutoConnectCoordinator) target, (String) arg);
                return;
            // Every kind other than 0, 1 and 2 lands here, negative values included; a target or
            // arg of the wrong type throws ClassCastException at its cast.
            default:
                ChunkUploadManager.deliverError((ChunkUploadManager) target, (String) arg);
                return;
        }
    }
}
