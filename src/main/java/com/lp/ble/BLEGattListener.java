/*
 * None of the five callbacks has a default body, so every implementer must define all of them.
 */
package com.lp.ble;

import android.bluetooth.BluetoothGatt;

/**
 * Connection events of one BLEConnector.
 */
public interface BLEGattListener {
    void onStartConnect();

    void onConnectFail(Exception exception);

    void onConnectSuccess(BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BluetoothGatt gatt, int status);

    void onFailed(int state, String message);
}
