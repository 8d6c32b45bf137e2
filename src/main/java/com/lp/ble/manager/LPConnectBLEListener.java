/*
 * Connection callbacks that connectBLE passes to BLEConnector.connect; the interface redeclares
 * the BLEGattListener methods and adds none of its own.
 */
package com.lp.ble.manager;

import android.bluetooth.BluetoothGatt;

import com.lp.ble.BLEGattListener;

public interface LPConnectBLEListener  extends BLEGattListener {

    @Override
    void onStartConnect();

    @Override
    void onConnectFail(Exception exception);

    @Override
    void onConnectSuccess(BluetoothGatt gatt, int status);

    @Override
    void onDisConnected(boolean isActiveDisConnected, BluetoothGatt gatt, int status);

    @Override
    void onFailed(int state, String message);

}
