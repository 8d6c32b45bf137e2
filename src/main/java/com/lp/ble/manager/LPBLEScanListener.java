/*
 * Manager-level scan callbacks: one found device, the scan's end, or an error code.
 */
package com.lp.ble.manager;

import com.lp.ble.entity.LPBluetoothDevice;

public interface LPBLEScanListener {
    void LPBLEScanResult(LPBluetoothDevice device);

    void LPBLEScanFinish();

    void LPBLEScanFailed(int errorCode);
}
