package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

public final class SlidingFragment5Runnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final SlidingFragment_5 callback;

    public final SWDevice device;

    public SlidingFragment5Runnable(SlidingFragment_5 callback, SWDevice sWDevice, int i) {
        this.type = i;
        this.callback = callback;
        this.device = sWDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SlidingFragment_5.clearMediaUrlForDevice(this.callback, this.device);
                return;
            default:
                SlidingFragment_5.clearMediaUrlOnFailure(this.callback, this.device);
                return;
        }
    }
}
