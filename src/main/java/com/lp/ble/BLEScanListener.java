/*
 * All three callbacks are abstract, so each implementer handles results, the finish and failures.
 */
package com.lp.ble;

import com.lp.ble.entity.LPBluetoothDevice;

/**
 * Scan events of BLEScanner.
 */
public interface BLEScanListener {
    void onScanResult(LPBluetoothDevice device);

    void onScanFinished();

    void onScanFailed(int errorCode);
}
