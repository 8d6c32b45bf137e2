/*
 * Defers one of two actions on a SlidingFragment$7 host. Index 0 runs runHostRefresh and any other
 * value runs runHostClose, so an unexpected index closes rather than refreshes.
 */
package com.galroria.network.fragments;

public final class SlidingHostTaskRunnable implements Runnable {
    public final int actionIndex;
    public final SlidingFragment$7 host;

    public SlidingHostTaskRunnable(SlidingFragment$7 host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionIndex) {
            case 0:
                SlidingFragment$7.runHostRefresh(this.host);
                return;
            default:
                SlidingFragment$7.runHostClose(this.host);
                return;
        }
    }
}
