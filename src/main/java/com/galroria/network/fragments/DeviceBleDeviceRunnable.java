package com.galroria.network.fragments;

import com.clj.fastble.data.BleDevice;

/**
 * Carries device into one of two DspBleGattCallback tasks, passed as given: action 0 runs the
 * first, and any other value the second.
 */
public final class DeviceBleDeviceRunnable implements Runnable {
    public final int action;
    public final DspBleGattCallback owner;
    public final BleDevice device;

    public DeviceBleDeviceRunnable(DspBleGattCallback owner, BleDevice device, int action) {
        this.action = action;
        this.owner = owner;
        this.device = device;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DspBleGattCallback.runFirstBleDeviceTask(this.owner, this.device);
                return;
            }
        }
        DspBleGattCallback.runSecondBleDeviceTask(this.owner, this.device);
    }
}
