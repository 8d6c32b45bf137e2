/*
 * Declares methods only: startSearch takes a duration, and disconnect has a plain form and a
 * client-id form, both returning a boolean.
 */
package com.cyleto.library.callback;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * Adapter, scan and connection control of a transport.
 */
public interface SCCDeviceControl {
    void openBluetooth();

    void closeBluetooth();

    void clean();

    void cleanAll();

    void startSearch(long time);

    void stopSearch();

    List getBoundDevice();

    void connect(BluetoothDevice device);

    boolean disconnect();

    boolean disconnect(int clientId);
}
