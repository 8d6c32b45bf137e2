/*
 * Runs one of two static reset-and-close routines on a wifi-delete callback object, chosen by
 * type, so the outcome can be handled later as a Runnable.
 */
package com.galroria.network.fragments;

public final class SlidingFragmentRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final PlaceholderWifiDeleteCallback callback;

    public SlidingFragmentRunnable(PlaceholderWifiDeleteCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                PlaceholderWifiDeleteCallback.resetAndCloseAfterSuccess(this.callback);
                return;
            // Every nonzero type takes the failure path. Only 0 means success.
            default:
                PlaceholderWifiDeleteCallback.resetAndCloseAfterFailure(this.callback);
                return;
        }
    }
}
