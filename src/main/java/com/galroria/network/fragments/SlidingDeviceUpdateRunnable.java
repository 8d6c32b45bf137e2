/*
 * Runs one of three SlidingFragment$6 helpers for a stored device, picked by type, so one Runnable
 * class can carry each of those calls.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

public final class SlidingDeviceUpdateRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    /**
     * Passed as the first argument to the helper in every case.
     */
    public final SlidingFragment$6 callback;

    public final SWDevice device;

    public SlidingDeviceUpdateRunnable(SlidingFragment$6 callback, SWDevice sWDevice, int type) {
        this.type = type;
        this.callback = callback;
        this.device = sWDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 are matched, so every other type, negatives included, falls to
        // refreshDeviceState.
        switch (this.type) {
            case 0:
                SlidingFragment$6.onDeviceUpdated(this.callback, this.device);
                return;
            case 1:
                SlidingFragment$6.onDeviceUpdateFailed(this.callback, this.device);
                return;
            default:
                SlidingFragment$6.refreshDeviceState(this.callback, this.device);
                return;
        }
    }
}
