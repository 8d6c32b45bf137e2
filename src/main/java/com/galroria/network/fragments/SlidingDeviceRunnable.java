/*
 * Defers a play or seek command into a Runnable that carries an owner, a device, a position and a
 * flag. which 0 expects an AiAudioQueueResumeListener with a UIDeivce, 1 a SlidingFragment$7$1
 * with an SWDevice, and every other value a SlidingFragment$7$2 with an SWDevice.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;

import io.flutter.adapter.SWDevice;

/** Runs a device update on one of several callbacks, chosen by {@code which}. */
public final class SlidingDeviceRunnable implements Runnable {
    public final int which;
    public final Object owner;
    /**
     * Typed Object because its class depends on which, so the cast in run throws
     * ClassCastException if device and which do not match.
     */
    public final Object device;
    public final long position;
    public final boolean flag;

    public SlidingDeviceRunnable(Object owner, Object device, long position, boolean flag, int which) {
        this.which = which;
        this.owner = owner;
        this.device = device;
        this.position = position;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.which) {
            case 0:
                // Branches 0 and 1 pass the position before the device, while the default branch
                // passes the device first.
                AiAudioQueueResumeListener.sendPlayCommandAndSeek((AiAudioQueueResumeListener) this.owner, this.position, (UIDeivce) this.device, this.flag);
                return;
            case 1:
                SlidingFragment$7$1.sendPlayCommandAndSeek((SlidingFragment$7$1) this.owner, this.position, (SWDevice) this.device, this.flag);
                return;
            default:
                SlidingFragment$7$2.sendSeekCommand((SlidingFragment$7$2) this.owner, (SWDevice) this.device, this.position, this.flag);
                return;
        }
    }
}
