package com.galroria.network.fragments;

import com.clj.fastble.data.BleDevice;

/**
 * Runnable that passes one BleDevice to DeviceFragment$29. kind 0 shows the disconnect toast;
 * every other kind runs the connect-success path.
 */
public final class BleDeviceTask implements Runnable {
    public final int kind;
    public final DeviceFragment$29 owner;
    public final BleDevice device;

    public BleDeviceTask(DeviceFragment$29 deviceFragment$29, BleDevice bleDevice, int i) {
        this.kind = i;
        this.owner = deviceFragment$29;
        this.device = bleDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DeviceFragment$29.showDisconnectedToast(this.owner, this.device);
                return;
            default:
                DeviceFragment$29.runOnConnectSuccess(this.owner, this.device);
                return;
        }
    }
}
