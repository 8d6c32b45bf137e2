package com.galroria.network.fragments;

/**
 * Runnable for a UpnpCurrentQueueCallback callback. Type 0 reports a loaded play list, and any other
 * value a failure.
 */
public final class UpnpCurrentQueueRunnable implements Runnable {
    public final UpnpCurrentQueueCallback callback;
    // Selects which handler run() calls.
    public final int type;

    public UpnpCurrentQueueRunnable(UpnpCurrentQueueCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                UpnpCurrentQueueCallback.onPlayListLoaded(this.callback);
                return;
            default:
                UpnpCurrentQueueCallback.onPlayListFailed(this.callback);
                return;
        }
    }
}
