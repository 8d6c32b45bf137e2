package com.lp.ble;

/**
 * A complete response from the device, or the timeout of a command that got none.
 */
public interface BLECharacteristicChangedListener {
    void onCharacteristicChanged(int responseCode, String result);

    void onResponseTimeout(int cmdType);
}
