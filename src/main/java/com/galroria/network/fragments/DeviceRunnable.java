/*
 * Wraps one of two DeviceBluetoothMessageHandler static helpers as a Runnable, with type 0
 * selecting runGetRealEqIndex and any other value selecting runWriteReadStatus.
 */
package com.galroria.network.fragments;

// Runnable that calls the DeviceBluetoothMessageHandler helper chosen by type.
public final class DeviceRunnable implements Runnable {

    public final int type;
    public final DeviceBluetoothMessageHandler target;

    public DeviceRunnable(DeviceBluetoothMessageHandler target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DeviceBluetoothMessageHandler.runGetRealEqIndex(target);
                break;
            default:
                DeviceBluetoothMessageHandler.runWriteReadStatus(target);
                break;
        }
    }
}
