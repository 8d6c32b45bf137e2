/*
 * Receives the BLE connection events for the device chosen on the set-network page and records
 * each one in the trace log. Any view work is posted to the UI thread with runOnUiThread. A failed
 * connect shows a toast and swaps the searching layout for the no-data layout. A successful
 * connect shows the connected device and then starts the name read through the activity. A
 * disconnect is passed on to the activity's tryCompleteAfterDisconnect, which decides what
 * follows. The listener holds no state of its own beyond the activity it acts on.
 */
package com.galroria.network.activitys;

import android.bluetooth.BluetoothGatt;
import android.view.View;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.galroria.network.R;
import com.galroria.network.utils.BleNetworkUtil;
import com.galroria.network.utils.BleTraceLogger;

import io.flutter.adapter.LogUtils;

class ConnectionListener implements BleNetworkUtil.BleConnectionListener {

    ConnectionListener(SetNetworkByBluetoothActivity activity) {
        this.activity = activity;
    }

    private final SetNetworkByBluetoothActivity activity;

    @Override
    public void onStartConnect() {
        LogUtils.e("test", "Start connecting to device");
        BleTraceLogger.log("set-network-connect-start",
                "targetMac=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity))
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(SetNetworkByBluetoothActivity.getBleDevice(activity)) + "}");
    }

    @Override
    public void onConnectFail(BleDevice device, BleException exception) {
        // Only logging happens on the callback's thread; the toast and layout changes are posted
        // to the UI thread.
        LogUtils.e("test", "onConnectFail: " + exception.getDescription());
        BleTraceLogger.log("set-network-connect-fail",
                "targetMac=" + BleTraceLogger.safe(SetNetworkByBluetoothActivity.getTargetDeviceMac(activity))
                        + ", error=" + BleTraceLogger.safe(exception.getDescription())
                        + ", pageDevice={" + BleTraceLogger.deviceSummary(device) + "}");
        activity.runOnUiThread(this::handleConnectFail);
    }

    private void handleConnectFail() {
        activity.showCustomToast(activity.getString(R.string.connecting_failed), 1500, false);
        activity.binding.searchingLayout.setVisibility(View.GONE);
        activity.binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
        LogUtils.e("test", "readDeviceName-1");
        BleTraceLogger.log("set-network-connect-success",
                BleTraceLogger.deviceSummary(device)
                        + ", shouldShowPasswordLayout=" + SetNetworkByBluetoothActivity.shouldShowPasswordLayout(activity));
        // The reported device is captured in the lambda, so the UI step shows that same device.
        activity.runOnUiThread(() -> handleConnectSuccess(device));
    }

    /**
     * The device is shown before readDeviceName is called, so the name text is written after the
     * connected view is in place.
     */
    private void handleConnectSuccess(BleDevice device) {
        SetNetworkByBluetoothActivity.showConnectedDeviceNow(activity, device);
        activity.readDeviceName();
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        BleTraceLogger.log("set-network-connect-disconnected",
                "active=" + isActiveDisConnected + ", status=" + status
                        + ", device={" + BleTraceLogger.deviceSummary(device) + "}");
        // The active-disconnect flag and the GATT status are forwarded unchanged; all of the
        // decision is left to tryCompleteAfterDisconnect.
        activity.runOnUiThread(() -> handleDisconnected(device, isActiveDisConnected, status));
    }

    private void handleDisconnected(BleDevice device, boolean isActiveDisConnected, int status) {
        SetNetworkByBluetoothActivity.tryCompleteAfterDisconnect(activity, device, isActiveDisConnected, status);
    }
}
