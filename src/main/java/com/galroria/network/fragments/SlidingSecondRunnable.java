package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingFragment$23$2$1 callback.
 */
public final class SlidingSecondRunnable implements Runnable {
    public final int classId;
    public final SlidingFragment$23$2$1 callback;

    public SlidingSecondRunnable(SlidingFragment$23$2$1 slidingCallback, int i) {
        this.classId = i;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 takes the success path. Any other id takes the failure path, so an unknown id
        // reports a failure.
        switch (this.classId) {
            case 0:
                SlidingFragment$23$2$1.onSuccess$lambda$1(this.callback);
                return;
            default:
                SlidingFragment$23$2$1.onFail$lambda$2(this.callback);
                return;
        }
    }
}
