/*
 * Runnable that hands a play command to one of three static handlers, chosen by the mode given at
 * construction. The constructor stores the target, payload, time and flag unchanged. When run, it
 * casts target and payload to the types that handler expects, so the objects passed in must match
 * the mode or run() throws ClassCastException.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.SWDevice;

public final class DeviceActionRunner implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final long time;
    public final boolean flag;

    public DeviceActionRunner(Object target, Object payload, long time, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.time = time;
        this.flag = flag;
    }

    /**
     * Mode 0 expects a MqttQueueResumeListener with a UIDeivce, and mode 1 a
     * SlidingVolumeCommandCallback with an SWDevice. Every other value, negative ones included,
     * falls to the default, which passes time after the device rather than before it.
     */
    @Override public final void run() {
        switch (mode) {
            case 0:
                MqttQueueResumeListener.sendPlayCommand((MqttQueueResumeListener) target, time, (UIDeivce) payload, flag);
                break;
            case 1:
                SlidingVolumeCommandCallback.sendPlayCommand((SlidingVolumeCommandCallback) target, time, (SWDevice) payload, flag);
                break;
            default:
                SlidingFragment$6$2.sendPlayCommand((SlidingFragment$6$2) target, (SWDevice) payload, time, flag);
                break;
        }
    }
}
