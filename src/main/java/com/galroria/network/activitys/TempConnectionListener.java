/*
 * Listens to the connect attempt made just before provisioning. A successful connect stores the
 * device, marks the activity connected, unregisters the activity's temp connection listener and
 * starts the provision channel check. A failed connect shows a toast, returns the screen to
 * password input and also unregisters and clears that listener. After either outcome the activity
 * holds no temp connection listener. Disconnects are only traced and change nothing.
 */
package com.galroria.network.activitys;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;

import io.flutter.adapter.LogUtils;

/**
 * Temporary connection listener for network configuration
 */
class TempConnectionListener implements BleNetworkUtil.BleConnectionListener {

    TempConnectionListener(SetNetworkByBluetoothActivity activity) {
        this.activity = activity;
    }

    private final SetNetworkByBluetoothActivity activity;

    @Override
    public void onStartConnect() {
        LogUtils.e("test", "Start connecting for network");
    }

    @Override
    public void onConnectFail(BleDevice device, BleException exception) {
        // The error log, the toast and the state switch all run on the UI thread, because the
        // handler changes views.
        activity.runOnUiThread(() -> handleTempConnectFail(exception, device));
    }

    private void handleTempConnectFail(BleException exception, BleDevice device) {
        LogUtils.e("test", "connectDeviceForNetwork: Connect fail: " + exception.getDescription());
        BleTraceLogger.log("set-network-temp-connect-fail",
                BleTraceLogger.deviceSummary(device) + ", error=" + BleTraceLogger.safe(exception.getDescription()));
        activity.showCustomToast(activity.getString(R.string.connecting_failed), 1500, false);
        BleTraceLogger.log("set-network-timeout",
                "restore password state after timeout, targetMac="
                        + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity)));
        // The device-name line on the password screen stays visible or hidden as the activity's
        // isDeviceNameVisibleOnPasswordInput reports.
        SetNetworkByBluetoothActivity.switchContentState(activity, SetNetworkByBluetoothActivity.MainUiState.PASSWORD_INPUT,
                SetNetworkByBluetoothActivity.isDeviceNameVisibleOnPasswordInput(activity));

        // The listener that is removed is the instance stored on the activity, not necessarily
        // this one. The null check skips removal when it was already cleared.
        if (SetNetworkByBluetoothActivity.getTempConnectionListener(activity) != null) {
            SetNetworkByBluetoothActivity.getBleNetworkUtil(activity)
                    .unregisterConnectionListener(SetNetworkByBluetoothActivity.getTempConnectionListener(activity));
            SetNetworkByBluetoothActivity.clearTempConnectionListener(activity);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
        // Unlike the failure path, this runs on the callback's thread without posting. The device
        // is stored and marked connected before startProvisionChannelCheck is called, and the
        // listener is removed in between.
        SetNetworkByBluetoothActivity.setBleDevice(activity, device);
        SetNetworkByBluetoothActivity.markConnected(activity);
        BleTraceLogger.log("set-network-temp-connect-success", BleTraceLogger.deviceSummary(device));
        LogUtils.e("test", "connectDeviceForNetwork: Connect success, device: " + device.getMac());
        if (SetNetworkByBluetoothActivity.getTempConnectionListener(activity) != null) {
            SetNetworkByBluetoothActivity.getBleNetworkUtil(activity)
                    .unregisterConnectionListener(SetNetworkByBluetoothActivity.getTempConnectionListener(activity));
            SetNetworkByBluetoothActivity.clearTempConnectionListener(activity);
        }
        SetNetworkByBluetoothActivity.startProvisionChannelCheck(activity);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        LogUtils.e("test", "connectDeviceForNetwork: Device disconnected");
        BleTraceLogger.log("set-network-temp-disconnected",
                "active=" + isActiveDisConnected + ", status=" + status
                        + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
    }
}
