package com.galroria.network.fragments;

public final class SlidingTaskRunnable2 implements Runnable {
    public final int actionIndex;
    public final SlidingFragment_36_1 host;

    public SlidingTaskRunnable2(SlidingFragment_36_1 host, int i) {
        this.actionIndex = i;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 runs resetAndCloseSliding, and every other index runs resetAndCloseSliding2 on
        // the same host.
        switch (this.actionIndex) {
            case 0:
                SlidingFragment_36_1.resetAndCloseSliding(this.host);
                return;
            default:
                SlidingFragment_36_1.resetAndCloseSliding2(this.host);
                return;
        }
    }
}
