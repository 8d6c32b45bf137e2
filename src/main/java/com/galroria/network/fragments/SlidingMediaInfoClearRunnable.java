/*
 * Carries a listener, device and task code so SlidingMediaInfoListener can post its clear step to
 * the fragment's handler; run picks one of two static bridges by that code.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

public final class SlidingMediaInfoClearRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final SlidingMediaInfoListener callback;

    public final SWDevice device;

    public SlidingMediaInfoClearRunnable(SlidingMediaInfoListener callback, SWDevice sWDevice, int type) {
        this.type = type;
        this.callback = callback;
        this.device = sWDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SlidingMediaInfoListener.clearMediaUrlForDevice(this.callback, this.device);
                return;
            // Every code other than 0 lands here, including the 1 posted after an exception.
            default:
                SlidingMediaInfoListener.clearMediaUrlOnFailure(this.callback, this.device);
                return;
        }
    }
}
