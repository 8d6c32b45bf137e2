package com.galroria.network.fragments;

import com.clj.fastble.data.BleDevice;

/**
 * Runnable that passes one BleDevice to DeviceFragment_29. kind 0 shows the disconnect toast;
 * every other kind runs the connect-success path.
 */
public final class BleDeviceTask implements Runnable {
    public final int kind;
    public final DeviceFragment_29 owner;
    public final BleDevice device;

    public BleDeviceTask(DeviceFragment_29 deviceFragment$29, BleDevice bleDevice, int i) {
        this.kind = i;
        this.owner = deviceFragment$29;
        this.device = bleDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceFragment_29.showDisconnectedToast(this.owner, this.device);
                return;
            default:
                DeviceFragment_29.runOnConnectSuccess(this.owner, this.device);
                return;
        }
    }
}
