package com.galroria.network.fragments;

/**
 * Runnable for a SlidingFragment_13 callback. Type 0 reports a loaded play list, 1 an empty one,
 * and any other value a failure.
 */
public final class SlidingFragment13Runnable implements Runnable {
    public final SlidingFragment_13 callback;
    // Selects which handler run() calls.
    public final int type;

    public SlidingFragment13Runnable(SlidingFragment_13 callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SlidingFragment_13.onPlayListLoaded(this.callback);
                return;
            case 1:
                SlidingFragment_13.onPlayListEmpty(this.callback);
                return;
            default:
                SlidingFragment_13.onPlayListFailed(this.callback);
                return;
        }
    }
}
