package com.galroria.network.activitys;

import android.bluetooth.BluetoothDevice;

/**
 * Runnable that carries a receiver and a Bluetooth device, so the found or lost handler can run
 * later when the task is posted.
 */
public final class LocaleReceiverDeviceRunnable implements Runnable {
    public final int switching_field;
    public final MainActivity.LocaleChangeReceiver val$context;
    public final BluetoothDevice val$device;

    public LocaleReceiverDeviceRunnable(MainActivity.LocaleChangeReceiver localeChangeReceiver, BluetoothDevice bluetoothDevice, int i) {
        this.switching_field = i;
        this.val$context = localeChangeReceiver;
        this.val$device = bluetoothDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                MainActivity.LocaleChangeReceiver.onBluetoothDeviceFound(this.val$context, this.val$device);
                return;
            // Every selector except 0 is treated as a lost device.
            default:
                MainActivity.LocaleChangeReceiver.onBluetoothDeviceLost(this.val$context, this.val$device);
                return;
        }
    }
}
