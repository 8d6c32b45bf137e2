/*
 * Callback interface for device-list changes. Offline events pass an SWDevice, while added,
 * removed and updated events pass an IDevice.
 */
package io.flutter.adapter;

public interface DeviceListChangedListener {
    //设备添加
    void onDeviceAdded(IDevice device);

    //设备离线
    void onDeviceOffLine(SWDevice device);

    //设备删除
    void onDeviceRemoved(IDevice device);

    //设备更新
    void onDeviceUpdated(IDevice device);

}
