package com.pelbevia.android.cling.listener;

import com.pelbevia.android.cling.entity.IDevice;
import com.pelbevia.android.cling.entity.SWDevice;

/**
 * Added and removed pass IDevice, while offline passes the concrete SWDevice.
 */
public interface DeviceListChangedListener {
    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);

    void onDeviceOffLine(SWDevice device);
}
