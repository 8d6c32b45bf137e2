package com.cyleto.library.callback;

import java.io.InputStream;

/**
 * A transport that carries protocol frames to a device: BLE or SPP. target picks the link
 * (BluetoothCtrl.DEFULT_CONNECT, BLE_CONNECT, SPP_CONNECT).
 */
public interface DataTransform {
    /**
     * Sends on a channel addressed by name, such as "BT_OTA_CTRL".
     */
    void sendData(String chnl, byte[] data, int target);

    void sendData(byte[] data, int target);

    /**
     * Hands a frame received from the device on for parsing.
     */
    void readData(byte[] data);

    void sendOtaInfo(InputStream inputStream, String version, BluetoothOtaProgress callback, int target);
}
