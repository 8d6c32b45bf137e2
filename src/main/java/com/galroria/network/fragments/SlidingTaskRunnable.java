package com.galroria.network.fragments;

/**
 * Runnable bound to one SlidingFragment_13 callback.
 */
public final class SlidingTaskRunnable implements Runnable {
    public final int classId;
    public final SlidingFragment_13 callback;

    public SlidingTaskRunnable(SlidingFragment_13 slidingCallback, int i) {
        this.classId = i;
        this.callback = slidingCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 runs taskRun's lambda$0. Every other id runs lambda$1.
        switch (this.classId) {
            case 0:
                SlidingFragment_13.taskRun$lambda$0(this.callback);
                return;
            default:
                SlidingFragment_13.taskRun$lambda$1(this.callback);
                return;
        }
    }
}
