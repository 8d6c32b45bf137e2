/*
 * A BLEConnectApResult stage with its data string, or an exception on failure.
 */
package com.lp.ble.manager;

public interface LPConnectWiFiListener {
    void LPConnectResult(BLEConnectApResult result, String data);

    void LPConnectFailed(Exception e);
}
