/*
 * Defers work on one SWDevice for a SlidingMediaInfoListener host, keeping both until run() fires.
 * Index 0 calls handleDeviceUpdate and every other value calls refreshDevice, each with the same
 * host and device.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

public final class SlidingDeviceTaskRunnable implements Runnable {
    public final int actionIndex;
    public final SWDevice device;
    public final SlidingMediaInfoListener host;

    public SlidingDeviceTaskRunnable(SlidingMediaInfoListener host, SWDevice sWDevice, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
        this.device = sWDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionIndex) {
            case 0:
                SlidingMediaInfoListener.handleDeviceUpdate(this.host, this.device);
                return;
            default:
                SlidingMediaInfoListener.refreshDevice(this.host, this.device);
                return;
        }
    }
}
