package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingFragment_23_2_1 callback.
 */
public final class SlidingSecondRunnable implements Runnable {
    public final int classId;
    public final SlidingFragment_23_2_1 callback;

    public SlidingSecondRunnable(SlidingFragment_23_2_1 slidingCallback, int i) {
        this.classId = i;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 takes the success path. Any other id takes the failure path, so an unknown id
        // reports a failure.
        switch (this.classId) {
            case 0:
                SlidingFragment_23_2_1.onSuccess$lambda$1(this.callback);
                return;
            default:
                SlidingFragment_23_2_1.onFail$lambda$2(this.callback);
                return;
        }
    }
}
