package com.galroria.network.fragments;

/**
 * Runnable for a SlidingFragment_14 callback. Type 0 reports a loaded play list, and any other
 * value a failure.
 */
public final class SlidingFragment14Runnable implements Runnable {
    public final SlidingFragment_14 callback;
    // Selects which handler run() calls.
    public final int type;

    public SlidingFragment14Runnable(SlidingFragment_14 callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SlidingFragment_14.onPlayListLoaded(this.callback);
                return;
            default:
                SlidingFragment_14.onPlayListFailed(this.callback);
                return;
        }
    }
}
