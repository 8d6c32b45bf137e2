/*
 * Wraps a deferred call to one of two static dispatch methods as a Runnable, capturing the target
 * object and string value at construction so they are used when it runs.
 */
package com.galroria.network.utils;

public final class ChunkUploadRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String value;

    public ChunkUploadRunnable(Object target, String value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChunkUploadManager$ChunkUploadMonitor$1.dispatchSuccess((ChunkUploadManager$ChunkUploadMonitor$1) this.target, this.value);
                return;
            // Every kind other than 0 reaches this branch, so target must then be a
            // ChunkUploadManager or the cast throws ClassCastException.
            default:
                ChunkUploadManager.dispatchMessage((ChunkUploadManager) this.target, this.value);
                return;
        }
    }
}
