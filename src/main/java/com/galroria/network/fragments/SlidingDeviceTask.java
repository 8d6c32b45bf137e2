/*
 * Runnable that passes one SWDevice to a SlidingFragment$8$1 callback, calling its ready handler
 * for kind 0 and its update handler for any other kind.
 */
package com.galroria.network.fragments;

import io.flutter.adapter.SWDevice;

public final class SlidingDeviceTask implements Runnable {
    public final int kind;
    public final SlidingFragment$8$1 owner;
    public final SWDevice device;

    public SlidingDeviceTask(SlidingFragment$8$1 owner, SWDevice sWDevice, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.device = sWDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SlidingFragment$8$1.onDeviceReady(this.owner, this.device);
                return;
            // Every kind other than 0 counts as an update, so a device reported as ready must be
            // posted with kind 0.
            default:
                SlidingFragment$8$1.onDeviceUpdated(this.owner, this.device);
                return;
        }
    }
}
