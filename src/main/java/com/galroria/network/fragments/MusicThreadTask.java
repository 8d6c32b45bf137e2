/*
 * Wraps a SlidingFragment.MusicThread in a Runnable that calls one of its two static task methods,
 * chosen by the selector.
 */
package com.galroria.network.fragments;

public final class MusicThreadTask implements Runnable {

    public final int selector;
    public final SlidingFragment.MusicThread thread;

    public MusicThreadTask(SlidingFragment.MusicThread thread, int selector) {
        this.selector = selector;
        this.thread = thread;
    }

    @Override
    public final void run() {
        int n = selector;
        // Selector 0 leaves the switch and runs runSecondTask; every other value runs startFmTask
        // and returns.
        switch (n) {
            default: {
                SlidingFragment.MusicThread.startFmTask(this.thread);
                return;
            }
            case 0: 
        }
        SlidingFragment.MusicThread.runSecondTask(this.thread);
    }
}
