/*
 * BrowseRegistryListener calls onDeviceAdded and onDeviceRemoved with SWDevice wrappers of
 * renderer devices.
 */
package com.pelbevia.android.cling.listener;

import io.flutter.adapter.IDevice;
import io.flutter.adapter.SWDevice;

public interface DeviceListChangedListener {
    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);

    void onDeviceOffLine(SWDevice device);
}
