package com.lp.ble.config;

import com.lp.ble.entity.LPBluetoothDevice;

/**
 * Decides which 2.0 devices a scan reports.
 */
public interface DeviceFilter {
    boolean match(LPBluetoothDevice device);
}
