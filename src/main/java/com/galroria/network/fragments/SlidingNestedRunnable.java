/*
 * Runs one of two SlidingLoopModeControlCallback handlers tied to the header loop-mode click on
 * the stored callback, chosen by the id.
 */
package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingLoopModeControlCallback callback.
 */
public final class SlidingNestedRunnable implements Runnable {
    public final int classId;
    public final SlidingLoopModeControlCallback callback;

    public SlidingNestedRunnable(SlidingLoopModeControlCallback slidingCallback, int classId) {
        this.classId = classId;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 runs the nested lambda$1$lambda$0 handler, and any other id runs lambda$2 with the
        // same callback.
        switch (this.classId) {
            case 0:
                SlidingLoopModeControlCallback.onHeaderClickLoopMode$lambda$1$lambda$0(this.callback);
                return;
            default:
                SlidingLoopModeControlCallback.onHeaderClickLoopMode$lambda$2(this.callback);
                return;
        }
    }
}
