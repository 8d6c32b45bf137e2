/*
 * Defers one of two DeviceMediaInfoListener updates into a Runnable, capturing the listener, the
 * SWDevice and its UIDeivce counterpart at construction. On run, which 0 calls clearCoverUrl and
 * every other value calls clearCoverUrlFallback. Both receive the same three captured objects in
 * the same order.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDevice;

/** Runs one of two device info updates on the callback, chosen by {@code which}. */
public final class DeviceInfoRunnable implements Runnable {
    public final int which;
    public final DeviceMediaInfoListener callback;
    public final SWDevice device;
    public final UIDeivce uiDevice;

    public DeviceInfoRunnable(DeviceMediaInfoListener callback, SWDevice device, UIDeivce uiDevice, int which) {
        this.which = which;
        this.callback = callback;
        this.device = device;
        this.uiDevice = uiDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.which) {
            case 0:
                DeviceMediaInfoListener.clearCoverUrl(this.callback, this.device, this.uiDevice);
                return;
            default:
                DeviceMediaInfoListener.clearCoverUrlFallback(this.callback, this.device, this.uiDevice);
                return;
        }
    }
}
