/*
 * Runnable that clears a cover for a device through MqttMediaInfoListener, with the mode choosing
 * whether the follow-up is a notify or a refresh. The listener, both device objects and the mode
 * are fixed at construction and passed straight to the static method when run.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.UIDeivce;
import io.flutter.adapter.SWDevice;

public final class DeviceActionTask implements Runnable {
    public final int mode;
    public final MqttMediaInfoListener fragment;
    public final SWDevice device;
    public final UIDeivce uiDevice;

    public DeviceActionTask(MqttMediaInfoListener fragment, SWDevice device, UIDeivce uiDevice, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.device = device;
        this.uiDevice = uiDevice;
    }

    /**
     * Only mode 0 takes the notify path; any other integer takes the refresh path.
     */
    @Override public final void run() {
        switch (mode) {
            case 0:
                MqttMediaInfoListener.clearCoverAndNotify(fragment, device, uiDevice);
                break;
            default:
                MqttMediaInfoListener.clearCoverAndRefresh(fragment, device, uiDevice);
                break;
        }
    }
}
