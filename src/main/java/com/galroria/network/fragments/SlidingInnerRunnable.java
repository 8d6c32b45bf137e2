/*
 * Runs one of two SlidingSeekReplyListener onError handlers on the stored callback, chosen by the
 * id.
 */
package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingSeekReplyListener callback.
 */
public final class SlidingInnerRunnable implements Runnable {
    public final int classId;
    public final SlidingSeekReplyListener callback;

    public SlidingInnerRunnable(SlidingSeekReplyListener slidingCallback, int classId) {
        this.classId = classId;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 calls lambda$3 and every other id calls lambda$0, so the handler numbers do not
        // follow the ids.
        switch (this.classId) {
            case 0:
                SlidingSeekReplyListener.onError$lambda$3(this.callback);
                return;
            default:
                SlidingSeekReplyListener.onError$lambda$0(this.callback);
                return;
        }
    }
}
