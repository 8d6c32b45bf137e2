/*
 * Carries a receiver and a BluetoothDevice into a Runnable so that
 * MainActivity.LocaleChangeReceiver can run its connected or disconnected handling for that device
 * later.
 */
package com.galroria.network.activitys;

import android.bluetooth.BluetoothDevice;

public final class LocaleBluetoothDeviceRunnable implements Runnable {
    public final int type;
    public final MainActivity.LocaleChangeReceiver receiver;
    public final BluetoothDevice device;

    public LocaleBluetoothDeviceRunnable(MainActivity.LocaleChangeReceiver localeChangeReceiver, BluetoothDevice bluetoothDevice, int i) {
        this.type = i;
        this.receiver = localeChangeReceiver;
        this.device = bluetoothDevice;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity.LocaleChangeReceiver.handleBluetoothConnectedDevice(this.receiver, this.device);
                return;
            // Any tag other than 0 is handled as a disconnection.
            default:
                MainActivity.LocaleChangeReceiver.handleBluetoothDisconnected(this.receiver, this.device);
                return;
        }
    }
}
