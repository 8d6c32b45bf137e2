/*
 * Wraps a deferred call on a QueueDeleteTrackResultCallback as a Runnable, choosing between two of
 * its static close methods by an index fixed at construction.
 */
package com.galroria.network.fragments;

public final class QueueDeleteTrackCloseRunnable implements Runnable {
    /**
     * Final and set once, so a posted instance always runs the same branch.
     */
    public final int actionIndex;
    public final QueueDeleteTrackResultCallback host;

    public QueueDeleteTrackCloseRunnable(QueueDeleteTrackResultCallback host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 runs resetAndCloseSliding, and every other index runs resetAndCloseSliding2 on
        // the same host.
        switch (this.actionIndex) {
            case 0:
                QueueDeleteTrackResultCallback.resetAndCloseSliding(this.host);
                return;
            default:
                QueueDeleteTrackResultCallback.resetAndCloseSliding2(this.host);
                return;
        }
    }
}
