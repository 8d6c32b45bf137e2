package com.galroria.network.fragments;

import com.clj.fastble.data.BleDevice;

/**
 * Runnable that passes one BleDevice to SpeakerBleGattCallback. kind 0 shows the disconnect toast;
 * every other kind runs the connect-success path.
 */
public final class BleDeviceTask implements Runnable {
    public final int kind;
    public final SpeakerBleGattCallback owner;
    public final BleDevice device;

    public BleDeviceTask(SpeakerBleGattCallback owner, BleDevice bleDevice, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.device = bleDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SpeakerBleGattCallback.showDisconnectedToast(this.owner, this.device);
                return;
            default:
                SpeakerBleGattCallback.runOnConnectSuccess(this.owner, this.device);
                return;
        }
    }
}
