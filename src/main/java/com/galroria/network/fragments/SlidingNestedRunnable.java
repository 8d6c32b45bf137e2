package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingFragment_22_2 callback.
 */
public final class SlidingNestedRunnable implements Runnable {
    public final int classId;
    public final SlidingFragment_22_2 callback;

    public SlidingNestedRunnable(SlidingFragment_22_2 slidingCallback, int i) {
        this.classId = i;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 runs the nested loop-mode step. Every other id runs the outer onHeaderClickLoopMode
        // step.
        switch (this.classId) {
            case 0:
                SlidingFragment_22_2.onHeaderClickLoopMode$lambda$1$lambda$0(this.callback);
                return;
            default:
                SlidingFragment_22_2.onHeaderClickLoopMode$lambda$2(this.callback);
                return;
        }
    }
}
