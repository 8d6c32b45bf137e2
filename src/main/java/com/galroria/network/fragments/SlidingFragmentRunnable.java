package com.galroria.network.fragments;

public final class SlidingFragmentRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final SlidingFragment_33_1 callback;

    public SlidingFragmentRunnable(SlidingFragment_33_1 callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SlidingFragment_33_1.resetAndCloseAfterSuccess(this.callback);
                return;
            default:
                SlidingFragment_33_1.resetAndCloseAfterFailure(this.callback);
                return;
        }
    }
}
