package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDevice;

/** Runs one of two device info updates on the callback, chosen by {@code which}. */
public final class DeviceInfoRunnable implements Runnable {
    /**
     * 0 runs clearCoverUrl and any other value runs the fallback variant. Both get the same
     * callback, device and UI device.
     */
    public final int which;
    public final DeviceFragment_3_1_3 callback;
    public final SWDevice device;
    public final UIDeivce uiDevice;

    public DeviceInfoRunnable(DeviceFragment_3_1_3 callback, SWDevice device, UIDeivce uiDevice, int which) {
        this.which = which;
        this.callback = callback;
        this.device = device;
        this.uiDevice = uiDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.which) {
            case 0:
                DeviceFragment_3_1_3.clearCoverUrl(this.callback, this.device, this.uiDevice);
                return;
            default:
                DeviceFragment_3_1_3.clearCoverUrlFallback(this.callback, this.device, this.uiDevice);
                return;
        }
    }
}
