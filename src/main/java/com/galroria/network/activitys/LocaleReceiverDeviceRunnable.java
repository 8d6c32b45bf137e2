/*
 * Runnable that carries a Bluetooth device to the static found or lost handler of
 * MainActivity.LocaleChangeReceiver. The receiver and device are captured at construction, so the
 * event can be handed to whatever executes Runnables. Kind 0 reports the device as found, and any
 * other value reports it as lost.
 */
package com.galroria.network.activitys;

import android.bluetooth.BluetoothDevice;

public final class LocaleReceiverDeviceRunnable implements Runnable {
    public final int kind;
    public final MainActivity.LocaleChangeReceiver context;
    /**
     * Captured once, so the same device object reaches the handler however late run executes.
     */
    public final BluetoothDevice val$device;

    public LocaleReceiverDeviceRunnable(MainActivity.LocaleChangeReceiver localeChangeReceiver, BluetoothDevice bluetoothDevice, int i) {
        this.kind = i;
        this.context = localeChangeReceiver;
        this.val$device = bluetoothDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity.LocaleChangeReceiver.onBluetoothDeviceFound(this.context, this.val$device);
                return;
            default:
                MainActivity.LocaleChangeReceiver.onBluetoothDeviceLost(this.context, this.val$device);
                return;
        }
    }
}
