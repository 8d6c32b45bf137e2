package com.galroria.network.fragments;

public final class BluetoothMessageTaskRunnable implements Runnable {

    // Selects which task runs.
    public final int type;

    public final DeviceBluetoothMessageHandler callback;

    public BluetoothMessageTaskRunnable(DeviceBluetoothMessageHandler callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DeviceBluetoothMessageHandler.refreshEqIndex(this.callback);
                return;
            default:
                DeviceBluetoothMessageHandler.sendReadStatusRequest(this.callback);
                return;
        }
    }
}
