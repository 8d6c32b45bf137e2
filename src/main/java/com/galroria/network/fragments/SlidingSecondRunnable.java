/*
 * Runs either the success or the failure follow-up of a SlidingSeekResultCallback on the stored
 * callback, chosen by the id.
 */
package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingSeekResultCallback callback.
 */
public final class SlidingSecondRunnable implements Runnable {
    public final int classId;
    public final SlidingSeekResultCallback callback;

    public SlidingSecondRunnable(SlidingSeekResultCallback slidingCallback, int classId) {
        this.classId = classId;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 means the onSuccess handler, and any other value, not only 1, means the onFail
        // handler.
        switch (this.classId) {
            case 0:
                SlidingSeekResultCallback.onSuccess$lambda$1(this.callback);
                return;
            default:
                SlidingSeekResultCallback.onFail$lambda$2(this.callback);
                return;
        }
    }
}
